#!/usr/bin/env bash
# Explodes every AAR dependency, puts its classes on the class path (target/classes),
# and runs aapt (v1, Debian package "aapt") over the app's res + every AAR's res to make
#   target/generated-sources/r/**/R.java   (app package + each library package)
#   target/android/resources.ap_           (binary resources + compiled manifest + assets)
#   target/test-classes/com/android/tools/test_config.properties (Robolectric build-system API)
# Usage: android-res.sh BASEDIR BUILD_DIR AAR_LIST_FILE APP_PACKAGE
# Optional env: ANDROID_EXTRA_PACKAGES, ANDROID_EXTRA_RES_DIRS (':'-separated), AAPT, ANDROID_FRAMEWORK_RES
set -euo pipefail
BASEDIR=$1; BUILD=$2; LIST=$3; PKG=$4
AAPT=${AAPT:-aapt}
FRAMEWORK_RES=${ANDROID_FRAMEWORK_RES:-/usr/share/android-framework-res/framework-res.apk}
MANIFEST=$BASEDIR/src/main/AndroidManifest.xml
APP_RES=$BASEDIR/src/main/res
APP_ASSETS=$BASEDIR/src/main/assets

command -v "$AAPT" >/dev/null || { echo "android-res.sh: '$AAPT' not found: apt-get install aapt android-framework-res" >&2; exit 1; }
[ -f "$FRAMEWORK_RES" ] || { echo "android-res.sh: $FRAMEWORK_RES missing: apt-get install android-framework-res" >&2; exit 1; }

# unzip if present, else the JDK's jar tool (always there)
xzip() { # xzip ZIP DESTDIR
  mkdir -p "$2"
  if command -v unzip >/dev/null; then unzip -q -o "$1" -d "$2"
  else (cd "$2" && jar xf "$1"); fi
}

EXPLODED=$BUILD/aar
CLASSES=$BUILD/classes
RDIR=$BUILD/generated-sources/r
OUT=$BUILD/android
rm -rf "$EXPLODED" "$RDIR" "$OUT"
mkdir -p "$EXPLODED" "$CLASSES" "$RDIR" "$OUT"

res_args=()
[ -d "$APP_RES" ] && res_args+=(-S "$APP_RES")   # first -S wins; later ones are overlays
# optional: res dirs of in-source library modules (':'-separated), placed right after the app's
IFS=: read -r -a more_res <<< "${ANDROID_EXTRA_RES_DIRS:-}" || true
for d in "${more_res[@]}"; do [ -n "$d" ] && res_args+=(-S "$d"); done
pkgs=()
# optional: more packages that need an R class (':'-separated), e.g. in-source library modules
IFS=: read -r -a more_pkgs <<< "${ANDROID_EXTRA_PACKAGES:-}" || true
for q in "${more_pkgs[@]}"; do [ -n "$q" ] && pkgs+=("$q"); done
# the list is one line, entries joined by ':' (maven-dependency-plugin build-classpath)
IFS=: read -r -a aars < "$LIST" || true
for aar in "${aars[@]}"; do
  [ -n "$aar" ] || continue
  name=$(basename "$aar" .aar)
  dir=$EXPLODED/$name
  xzip "$aar" "$dir"
  [ -f "$dir/classes.jar" ] && xzip "$dir/classes.jar" "$CLASSES"
  for j in "$dir"/libs/*.jar; do [ -f "$j" ] && xzip "$j" "$CLASSES"; done
  rm -f "$CLASSES/META-INF/MANIFEST.MF"   # keep META-INF/*.kotlin_module (Kotlin top-level functions)
  if [ -d "$dir/res" ] && [ -n "$(ls -A "$dir/res")" ]; then
    # aapt v1 rejects a format= on a framework attr inside <declare-styleable>
    # ("Attribute "android:alpha" has already been defined", e.g. constraintlayout 2.x); aapt2 ignores it
    find "$dir/res" -path '*/values*/*.xml' -exec sed -i -E \
      -e 's/<attr format="[^"]*" name="(android:[^"]*)"/<attr name="\1"/g' \
      -e 's/<attr name="(android:[^"]*)" format="[^"]*"/<attr name="\1"/g' {} +
    res_args+=(-S "$dir/res")
  fi
  # a library whose R.txt is non-empty has code that may use its own R class
  if [ -s "$dir/R.txt" ]; then
    p=$(tr '\n' ' ' < "$dir/AndroidManifest.xml" | sed -n 's/.*<manifest[^>]*package="\([^"]*\)".*/\1/p')
    if [ -n "$p" ] && [ "$p" != "$PKG" ]; then pkgs+=("$p"); fi
  fi
done

asset_args=()
[ -d "$APP_ASSETS" ] && asset_args+=(-A "$APP_ASSETS")
extra=()
if [ ${#pkgs[@]} -gt 0 ]; then extra=(--extra-packages "$(IFS=:; echo "${pkgs[*]}")"); fi

"$AAPT" package -f -m --auto-add-overlay \
  -M "$MANIFEST" "${res_args[@]}" "${asset_args[@]}" \
  -I "$FRAMEWORK_RES" \
  -J "$RDIR" -F "$OUT/resources.ap_" \
  "${extra[@]}"

mkdir -p "$BUILD/test-classes/com/android/tools"
cat > "$BUILD/test-classes/com/android/tools/test_config.properties" <<PROPS
android_merged_manifest=$MANIFEST
android_resource_apk=$OUT/resources.ap_
android_custom_package=$PKG
PROPS
echo "android-res.sh: ${#aars[@]} AARs, R for $PKG + ${#pkgs[@]} library packages, $OUT/resources.ap_"
