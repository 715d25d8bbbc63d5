#!/usr/bin/env bash
# Makes com.selmetix.R, the R classes of the AARs that have resources, and the resources apk that
# Robolectric loads, with Debian's aapt against Debian's framework-res.apk.
set -euo pipefail
top=$(cd "$(dirname "$0")/.." && pwd)
out="$top/app/target"
rm -rf "$out/generated-sources/r"
mkdir -p "$out/generated-sources/r"
args=()
for d in "$top"/aars/target/res/*/res; do args+=(-S "$d"); done
aapt package -f -m --auto-add-overlay -M "$top/src/main/AndroidManifest.xml" \
    -I /usr/share/android-framework-res/framework-res.apk -S "$top/src/main/res" "${args[@]}" \
    -A "$top/src/main/assets" \
    --extra-packages "$(paste -sd: "$top/aars/target/res-packages.txt")" \
    -J "$out/generated-sources/r" -F "$out/resources.ap_"
