#!/usr/bin/env bash
# Mends a copy of a library's res/ so that Debian's aapt (framework of API 29) reads it:
# <id> tags as <item type="id">, no android:lStar (API 31), no format on redeclared android: attributes, and no resources
# for API 30 and later (they name attributes that API 29 lacks; the base ones serve).
set -euo pipefail
dir=$1
find "$dir" -name '*.xml' -print0 | xargs -0 -r perl -0pi -e '
  s/<id name=/<item type="id" name=/g;
  s/\s*<attr name="android:lStar"\/>//g; s/\s+android:lStar="[^"]*"//g;
  s/(<attr) format="[^"]*" (name="android:[^"]*")/$1 $2/g;
  s/(<attr name="android:[^"]*") format="[^"]*"/$1/g;'
# Glance's layouts for API 31 and 33 name only attributes API 29 knows, and Glance picks them by the
# running API (the home-screen widgets run them under Robolectric's API 35): they stay.
keep=; case $(basename "$dir") in glance-appwidget-*) keep='layout-v3[0-9]';; esac
find "$dir" -maxdepth 1 -type d -regex '.*-v\(3[0-9]\)\(-.*\)?$' ! -name "${keep:-none}" -exec rm -rf {} +
