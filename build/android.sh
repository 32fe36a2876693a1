#!/usr/bin/env bash
# Android resource step of the Maven build (argument: the build directory, default target):
# unpacks each AAR that Maven copied to <build>/aar, puts its classes.jar onto the class path
# (<build>/classes), runs Debian's aapt once to write R.java for the app and every AAR package
# with resources, and the resources APK that Robolectric loads, named in test_config.properties.
set -euo pipefail
out=$(realpath -m "${1:-target}")
cd "$(dirname "$0")/.."
mkdir -p "$out/classes" "$out/generated-sources/r"
res_args=()
packages=()
for file in "$out"/aar/*.aar; do
  aar="${file%.aar}"
  [ -d "$aar" ] || unzip -qo "$file" -d "$aar"
  [ -f "$aar/classes.jar" ] && unzip -qo "$aar/classes.jar" -d "$out/classes"
  if [ -d "$aar/res" ] && [ -n "$(ls -A "$aar/res")" ]; then
    res_args+=(-S "$aar/res")
    packages+=("$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$aar/AndroidManifest.xml" | head -1)")
  fi
done
extra=$(IFS=:; echo "${packages[*]}")
aapt package -f -m --auto-add-overlay -M src/main/AndroidManifest.xml \
  -S src/main/res "${res_args[@]}" -I /usr/share/android-framework-res/framework-res.apk \
  -J "$out/generated-sources/r" --extra-packages "$extra" -F "$out/resources.ap_"
config="$out/test-classes/com/android/tools"
mkdir -p "$config"
cat > "$config/test_config.properties" <<CONFIG
android_resource_apk=$out/resources.ap_
android_merged_manifest=$PWD/src/main/AndroidManifest.xml
android_custom_package=com.obreto.swreader
CONFIG
