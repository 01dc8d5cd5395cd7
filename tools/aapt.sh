#!/usr/bin/env bash
# Unpacks every AAR that Maven copied to $1/aar into a folder of its own, then links src/main/res
# with their res through Debian's aapt: writes
# R.java for the app and for each library package into $1/generated-sources/r, and the linked
# resources that Robolectric reads into $1/resources.ap_.
set -euo pipefail
target=$1
args=(-S src/main/res)
pkgs=()
for f in "$target"/aar/*.aar; do
  d=${f%.aar}
  [ -d "$d" ] || python3 -m zipfile -e "$f" "$d"
done
for d in "$target"/aar/*/; do
  [ -d "$d/res" ] && args+=(-S "$d/res")
  pkgs+=("$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$d/AndroidManifest.xml" | head -n 1)")
done
[ -d src/main/assets ] && args+=(-A src/main/assets)
for d in "$target"/aar/*/; do [ -d "$d/assets" ] && args+=(-A "$d/assets"); done
mkdir -p "$target/generated-sources/r"
aapt package -f -m --auto-add-overlay -J "$target/generated-sources/r" -M src/main/AndroidManifest.xml \
  "${args[@]}" --extra-packages "$(IFS=:; echo "${pkgs[*]}")" \
  -I /usr/share/android-framework-res/framework-res.apk -F "$target/resources.ap_"
