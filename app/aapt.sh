#!/bin/bash
# Makes com.nq.nh.R (and the libraries' R classes), resources.ap_ and Robolectric's test_config.properties
# from ../src/main/res, ../src/main/AndroidManifest.xml and the res/ of the aars that android-libs unpacked.
set -e
cd "$(dirname "$0")"
AAR=../android-libs/target/aar
OUT=target/generated-sources/r
CFG=target/generated-test-config/com/android/tools
mkdir -p "$OUT" "$CFG"
args=()
pkgs=()
for d in "$AAR"/*/; do
  case "$d" in *androidx*) continue;; esac
  if [ -d "$d/res" ] && [ -n "$(ls -A "$d/res")" ]; then
    args+=(-S "$d/res")
    p=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$d/AndroidManifest.xml" | head -1)
    [ -n "$p" ] && pkgs+=("$p")
  fi
done
extra=$(IFS=:; echo "${pkgs[*]}")
aapt package -f -m --auto-add-overlay -S ../src/main/res "${args[@]}" --extra-packages "$extra" \
  -M ../src/main/AndroidManifest.xml -I /usr/share/android-framework-res/framework-res.apk \
  -J "$OUT" -F target/resources.ap_
cat > "$CFG/test_config.properties" <<CFGEOF
android_resource_apk=$(pwd)/target/resources.ap_
android_merged_manifest=$(cd ..; pwd)/src/main/AndroidManifest.xml
android_custom_package=com.nq.nh
CFGEOF
