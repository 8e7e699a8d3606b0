#!/usr/bin/env bash
# Debian's aapt makes com.dalsaren.worldroid.R, and the R of each library that has resources
# (they read their own ids at run time), from src/main/res and the AARs' res; it packs them
# with the manifest and assets into resources.ap_ and tells Robolectric where they are.
# Debian's aapt knows the framework of API 29: library attributes and tags from later APIs are
# left out of the copies it reads (mends below), which none of the app's jobs reads.
set -euo pipefail
main=$1 aarres=$2 out=$3
fw=/usr/share/android-framework-res/framework-res.apk
gen=$out/generated-sources/r libs=$out/aapt/libs
mkdir -p "$gen" "$libs" "$out/test-classes/com/android/tools"
args=() pkgs=()
for dir in "$aarres"/*/; do
  name=$(basename "$dir")
  case $name in material-*) continue;; esac # views the app inflates none of
  pkg=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$dir/AndroidManifest.xml" | head -1)
  [ -n "$pkg" ] || continue
  if [ ! -d "$libs/$name" ] || [ "$dir/res" -nt "$libs/$name" ]; then
    rm -rf "$libs/$name"; cp -r "$dir/res" "$libs/$name"
    bash "$(dirname "$0")/aapt-mends.sh" "$libs/$name"
  fi
  args+=(-S "$libs/$name"); pkgs+=("$pkg")
done
extra=$(printf '%s\n' "${pkgs[@]}" | sort -u | grep -vx com.dalsaren.worldroid | paste -sd:)
aapt package -f -m --auto-add-overlay --no-version-vectors -J "$gen" -M "$main/AndroidManifest.xml" \
  -S "$main/res" "${args[@]}" -A "$main/assets" -I "$fw" --extra-packages "$extra" -F "$out/resources.ap_"
cat > "$out/test-classes/com/android/tools/test_config.properties" <<PROPS
android_resource_apk=$out/resources.ap_
android_merged_manifest=$main/AndroidManifest.xml
android_merged_assets=$main/assets
android_custom_package=com.dalsaren.worldroid
PROPS
