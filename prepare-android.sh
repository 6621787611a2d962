#!/usr/bin/env bash
# Build step (run by Maven in generate-sources): unpacks the AARs that the dependency plugin copied,
# puts their classes on the class path, and makes R and the resource apk with aapt.
# Usage: prepare-android.sh FRAMEWORK_RES_APK
set -euo pipefail
out=target
rm -rf $out/aar $out/generated-sources/r
mkdir -p $out/aar $out/classes $out/test-classes/com/android/tools $out/generated-sources/r
res=(); pkgs=()
for kind in main test; do
  for a in $out/aars/$kind/*.aar; do
    [ -e "$a" ] || continue
    d=$out/aar/$(basename "$a" .aar)
    unzip -qo "$a" -d "$d"
    if [ $kind = main ]; then dest=$out/classes; else dest=$out/test-classes; fi
    if [ -f "$d/classes.jar" ]; then unzip -qo "$d/classes.jar" -d $dest -x 'META-INF/*'; fi
    if [ -d "$d/res" ]; then res+=(-S "$d/res"); fi
    pkgs+=("$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$d/AndroidManifest.xml" | head -1)")
  done
done
aapt package -f -m --auto-add-overlay -M src/main/AndroidManifest.xml -S src/main/res "${res[@]}" \
  -A src/main/assets -I "$1" -J $out/generated-sources/r \
  --extra-packages "$(IFS=:; echo "${pkgs[*]}")" -F $out/resources.ap_
printf 'android_merged_manifest=%s\nandroid_resource_apk=%s\nandroid_custom_package=co.telnofen.bxsdkdemo\n' \
  "$PWD/src/main/AndroidManifest.xml" "$PWD/$out/resources.ap_" > $out/test-classes/com/android/tools/test_config.properties
