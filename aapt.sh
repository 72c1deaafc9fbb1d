#!/usr/bin/env bash
# Run by Maven (generate-sources): unpacks the support AARs' classes onto the class path and links
# the app's resources, with appcompat's, into R.java and a resource apk that Robolectric reads.
set -e
cd "$(dirname "$0")"
t=$PWD/target a=$PWD/target/aar
mkdir -p "$t/classes" "$t/generated-sources/r" "$t/test-classes/com/android/tools"
for f in "$a"/*.aar; do
  d=${f%.aar}
  mkdir -p "$d" && (cd "$d" && jar xf "$f")
  if [ -f "$d/classes.jar" ]; then (cd "$t/classes" && jar xf "$d/classes.jar"); fi
done
aapt package -f -m --auto-add-overlay -M src/main/AndroidManifest.xml \
  -S src/main/res -S "$a/com.android.support.appcompat-v7/res" -S "$a/com.android.support.support-compat/res" \
  --extra-packages android.support.v7.appcompat:android.support.compat \
  -I /usr/share/android-framework-res/framework-res.apk -J "$t/generated-sources/r" -A src/main/assets -F "$t/app.apk"
printf 'android_resource_apk=%s\nandroid_merged_manifest=%s\n' "$t/app.apk" "$PWD/src/main/AndroidManifest.xml" \
  > "$t/test-classes/com/android/tools/test_config.properties"
