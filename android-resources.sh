#!/usr/bin/env bash
# Android resources for the Maven build (run by exec-maven-plugin at generate-sources): unpacks the
# AARs that maven-dependency-plugin copied to target/aars (their classes into target/classes, their
# res/ for aapt), makes R for both of the program's packages and every library package with aapt,
# and writes Robolectric's test_config.properties. Argument: the framework-res.apk to compile against.
set -euo pipefail
framework=$1
cd "$(dirname "$0")"
top=$PWD
t=$top/target
rm -rf "$t/aars/unpacked"
mkdir -p "$t/aars/unpacked" "$t/classes" "$t/android" "$t/generated-sources/aapt" "$t/test-config/com/android/tools"
res=()
packages=com.messenger.sms.theme.cheetah
for aar in "$t"/aars/*.aar; do
  d=$t/aars/unpacked/$(basename "$aar" .aar)
  unzip -q -o "$aar" -d "$d"
  for jar in "$d"/classes.jar "$d"/libs/*.jar; do
    if [ -f "$jar" ]; then
      unzip -q -o "$jar" -d "$t/classes"
    fi
  done
  if [ -d "$d/res" ]; then
    # aapt1 rejects a format on android: attributes inside a declare-styleable
    find "$d/res" -path '*/values*/*.xml' -exec sed -i -E \
      -e 's/<attr format="[^"]*" name="android:/<attr name="android:/g' \
      -e 's/(<attr name="android:[^"]*") format="[^"]*"/\1/g' {} +
    res+=(-S "$d/res")
  fi
  if [ -s "$d/R.txt" ]; then
    packages+=:$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$d/AndroidManifest.xml" | head -n 1)
  fi
done
rm -f "$t"/classes/META-INF/MANIFEST.MF "$t"/classes/META-INF/*.SF "$t"/classes/META-INF/*.RSA "$t"/classes/META-INF/*.DSA
aapt package -f -m --auto-add-overlay -M src/main/AndroidManifest.xml -S src/main/res "${res[@]}" \
  -A src/main/assets -I "$framework" -J "$t/generated-sources/aapt" \
  --custom-package com.dortanix.keyboard.sms --extra-packages "$packages" -F "$t/android/resources.ap_"
cat > "$t/test-config/com/android/tools/test_config.properties" <<PROPS
android_merged_manifest=$top/src/main/AndroidManifest.xml
android_resource_apk=$t/android/resources.ap_
android_custom_package=com.dortanix.keyboard.sms
PROPS
