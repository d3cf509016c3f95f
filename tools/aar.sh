#!/usr/bin/env bash
# Unpacks the aars copied by Maven into target/aars: their classes go to target/classes (the test-only
# androidx.test monitor to target/test-aar-classes), then Debian's aapt makes R for the app and every aar
# package and the resource table target/resources.ap_ that Robolectric loads.
set -e
T=target
rm -rf $T/aar && mkdir -p $T/aar $T/classes $T/test-aar-classes $T/generated-sources/r
packages=() res=()
for f in $T/aars/*.aar; do
  n=$(basename "$f" .aar) && d=$T/aar/$n && mkdir -p "$d" && unzip -qo "$f" -d "$d"
  out=$T/classes && case $n in monitor-*) out=$T/test-aar-classes ;; esac
  for j in "$d"/classes.jar "$d"/libs/*.jar; do [ -f "$j" ] && unzip -qo "$j" -d "$out" -x 'META-INF/*.SF' 'META-INF/*.RSA'; done
  packages+=("$(grep -o 'package="[^"]*"' "$d/AndroidManifest.xml" | cut -d'"' -f2)")
  [ -d "$d/res" ] && res+=(-S "$d/res")
done
aapt package -f -m --auto-add-overlay --extra-packages "$(IFS=:; echo "${packages[*]}")" \
  -J $T/generated-sources/r -M src/main/AndroidManifest.xml -S src/main/res "${res[@]}" \
  -I /usr/share/android-framework-res/framework-res.apk -F $T/resources.ap_
