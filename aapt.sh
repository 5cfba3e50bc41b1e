#!/bin/bash
# Called by exec-maven-plugin (cwd = project basedir) after maven-dependency-plugin copied the AARs:
# explodes them, generates R with Debian's aapt and packs res + assets into the apk Robolectric loads.
set -euo pipefail
FW=${1:-/usr/share/android-framework-res/framework-res.apk}
T=target
GEN=$T/generated-sources/r
RES_APK=$T/robolectric/resources.ap_
CFG=$T/test-classes/com/android/tools/test_config.properties
rm -rf "$GEN" && mkdir -p "$GEN" "$T/classes" "$T/test-classes/com/android/tools" "$T/robolectric"

pkg_of() { sed -n 's/.*package="\([^"]*\)".*/\1/p' "$1" | head -1; }

# 1. explode each AAR to target/aar/<scope>/<name>/ and put its classes on the class path:
#    main-scope AARs -> target/classes, test-only AARs (androidx.test:monitor, ...) -> target/test-classes
MAIN_DIRS=()
for scope in main test; do
  dest=$T/classes; [ $scope = test ] && dest=$T/test-classes
  for aar in "$T"/aar/$scope/*.aar; do
    [ -e "$aar" ] || continue
    d=${aar%.aar}; rm -rf "$d"; mkdir -p "$d"
    unzip -qo "$aar" -d "$d" classes.jar 'libs/*' AndroidManifest.xml 'res/*' 2>/dev/null || true
    for jar in "$d"/classes.jar "$d"/libs/*.jar; do
      [ -e "$jar" ] && { unzip -qqo "$jar" -d "$dest" -x 'META-INF/*' 2>/dev/null || [ $? -eq 11 ]; }
    done
    [ $scope = main ] && MAIN_DIRS+=("$d")
  done
done

# aapt2-only shorthand <id name="x"/> (lifecycle >= 2.3, savedstate >= 1.1) -> aapt1 form
LIB_RES=(); for d in "${MAIN_DIRS[@]}"; do [ -d "$d/res" ] && LIB_RES+=("$d/res"); done
{ grep -rlZ --include='*.xml' '<id name=' "${LIB_RES[@]}" || true; } \
  | xargs -0 -r sed -i -E 's#<id name="([^"]+)"[[:space:]]*/>#<item type="id" name="\1"/>#g'

# 2. resources: app res first (highest priority), then every AAR res dir
RES_ARGS=(-S src/main/res)
for r in "${LIB_RES[@]}"; do RES_ARGS+=(-S "$r"); done
PKGS=()
for d in "${MAIN_DIRS[@]}"; do
  p=$(pkg_of "$d/AndroidManifest.xml"); [ -n "$p" ] && PKGS+=("$p")
done
EXTRA=$(printf '%s\n' "${PKGS[@]}" | sort -u | paste -sd: -)

aapt package -f -m --auto-add-overlay --no-version-vectors -A src/main/assets \
  -M src/main/AndroidManifest.xml "${RES_ARGS[@]}" -I "$FW" \
  -J "$GEN" --extra-packages "$EXTRA" -F "$RES_APK"

APP_PKG=$(pkg_of src/main/AndroidManifest.xml)
ABS=$(pwd)
mkdir -p "$T/robolectric/assets"
cat > "$CFG" <<PROPS
android_merged_manifest=$ABS/src/main/AndroidManifest.xml
android_merged_assets=$ABS/$T/robolectric/assets
android_resource_apk=$ABS/$RES_APK
android_custom_package=$APP_PKG
PROPS
echo "aapt: R for $APP_PKG + ${#PKGS[@]} library packages"
