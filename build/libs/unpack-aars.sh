#!/usr/bin/env bash
# Unpacks each AAR (copied to $1/aars by the dependency plugin): classes.jar and libs/*.jar into
# $1/classes, so the libraries' classes are on the class path; res/, R.txt and the manifest of
# each AAR that has resources into $1/aar-res/<name>/ for aapt (build/app/aapt.sh).
set -euo pipefail
out=$1
mkdir -p "$out/classes" "$out/aar-res" "$out/tmp"
for aar in "$out"/aars/*.aar; do
  name=$(basename "$aar" .aar)
  stamp="$out/tmp/$name.done"
  [ "$stamp" -nt "$aar" ] && continue
  work="$out/tmp/$name"
  rm -rf "$work" "$out/aar-res/$name"
  mkdir -p "$work"
  unzip -q -o "$aar" -d "$work"
  for jar in "$work"/classes.jar "$work"/libs/*.jar; do
    [ -f "$jar" ] && unzip -q -o "$jar" -x 'META-INF/MANIFEST.MF' 'META-INF/*.SF' 'META-INF/*.RSA' 'module-info.class' -d "$out/classes"
  done
  if [ -d "$work/res" ] && [ -n "$(ls -A "$work/res")" ]; then
    mkdir -p "$out/aar-res/$name"
    cp -r "$work/res" "$work/AndroidManifest.xml" "$out/aar-res/$name/"
    [ -f "$work/R.txt" ] && cp "$work/R.txt" "$out/aar-res/$name/"
  fi
  rm -rf "$work"
  touch "$stamp"
done
