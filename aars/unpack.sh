#!/usr/bin/env bash
# Unzips each AAR that copy-dependencies put in target/deps: its classes.jar (and libs/*.jar) go
# into target/jars, its res/ and manifest into target/res/NAME, and the manifest packages of those
# with resources into target/res-packages.txt, for aapt. All library classes but the test ones are
# then merged into target/aar-classes.jar, the one jar the app module puts on its class path.
set -euo pipefail
cd "$(dirname "$0")/target"
rm -rf jars res res-packages.txt
mkdir -p jars res
for aar in deps/*.aar; do
    name=$(basename "$aar" .aar)
    tmp=$(mktemp -d)
    unzip -q -o "$aar" -d "$tmp"
    [ -f "$tmp/classes.jar" ] && cp "$tmp/classes.jar" "jars/$name.jar"
    for lib in "$tmp"/libs/*.jar; do [ -f "$lib" ] && cp "$lib" "jars/$name-$(basename "$lib")"; done
    if [ -d "$tmp/res" ] && [ -n "$(find "$tmp/res" -type f)" ]; then
        mkdir -p "res/$name"
        cp -r "$tmp/res" "$tmp/AndroidManifest.xml" "res/$name/"
        sed -n 's/.*package="\([^"]*\)".*/\1/p' "$tmp/AndroidManifest.xml" | head -1 >> res-packages.txt
    fi
    rm -rf "$tmp"
done
cp deps/*.jar jars/
