#!/bin/bash
# Called by exec-maven-plugin in generate-sources:  bash tools/android-prepare.sh <basedir>
# Inputs : target/aars/main/*.aar (copy-dependencies, scope runtime), target/aars/test/*.aar (test only)
# Outputs: AAR classes unpacked into target/classes (main) / target/test-classes (test),
#          target/generated-sources/r (R.java of the app + one per library package),
#          target/android/{AndroidManifest.xml,resources.ap_,R.txt}
set -euo pipefail
cd "${1:?basedir}"
T=target
FRAMEWORK=${ANDROID_FRAMEWORK_RES:-/usr/share/android-framework-res/framework-res.apk}
AAPT=${AAPT:-aapt}
command -v "$AAPT" >/dev/null || { echo "aapt missing: apt-get install aapt android-framework-res" >&2; exit 1; }
[ -f "$FRAMEWORK" ] || { echo "$FRAMEWORK missing: apt-get install android-framework-res" >&2; exit 1; }

rm -rf "$T/aar" "$T/generated-sources/r" "$T/android"
mkdir -p "$T/aar" "$T/generated-sources/r" "$T/android" "$T/classes" "$T/test-classes"

RES_ARGS=()
PKGS=()
unpack() { # $1 = aar file, $2 = directory the classes go to, $3 = main|test
  local aar=$1 dest=$2 kind=$3 name d
  name=$(basename "$aar" .aar)
  d="$T/aar/$name"
  mkdir -p "$d"
  unzip -q -o "$aar" -d "$d"
  local jars=()
  [ -f "$d/classes.jar" ] && jars+=("$d/classes.jar")
  for j in "$d"/libs/*.jar; do [ -f "$j" ] && jars+=("$j"); done
  for j in "${jars[@]}"; do unzip -qq -o "$j" -d "$dest" -x 'META-INF/MANIFEST.MF' 'module-info.class' 'META-INF/versions/*' 2>/dev/null || true; done
  [ "$kind" = main ] || return 0
  if [ -d "$d/res" ]; then
    # aapt 1 (10.0.0) cannot read two things newer AARs contain:
    #  <id name="x"/>                        -> <item type="id" name="x"/>
    #  <attr format="..." name="android:x"/>  (redefining a framework attr in a styleable) -> drop format
    find "$d/res" -path '*/values*' -name '*.xml' -print0 | xargs -0 -r sed -i -E \
      -e 's#<id name="([^"]*)"[[:space:]]*/>#<item type="id" name="\1"/>#g' \
      -e 's#<attr format="[^"]*" name="(android:[^"]*)"#<attr name="\1"#g'
    RES_ARGS+=(-S "$d/res")
  fi
  if [ -s "$d/R.txt" ]; then
    PKGS+=("$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$d/AndroidManifest.xml" | head -1)")
  fi
}
for aar in "$T"/aars/main/*.aar; do [ -f "$aar" ] && unpack "$aar" "$T/classes" main; done
# test-scope AARs (androidx.test:monitor ...): classes only, and only those not already in main
for aar in "$T"/aars/test/*.aar; do
  [ -f "$aar" ] && [ ! -f "$T/aars/main/$(basename "$aar")" ] && unpack "$aar" "$T/test-classes" test
done

# The app's manifest is used as it is; it carries the one library entry that code here needs:
# <meta-data android:name="com.google.android.gms.version" android:value="@integer/google_play_services_version"/>
cp src/main/AndroidManifest.xml "$T/android/AndroidManifest.xml"
APP_PKG=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' src/main/AndroidManifest.xml | head -1)
EXTRA=$(printf '%s\n' "${PKGS[@]}" | grep -v -x "$APP_PKG" | sort -u | paste -sd: -)

ASSETS=()
[ -d src/main/assets ] && ASSETS=(-A src/main/assets)
set -x
"$AAPT" package -f -m --auto-add-overlay --no-crunch \
  -M "$T/android/AndroidManifest.xml" \
  -I "$FRAMEWORK" \
  -S src/main/res "${RES_ARGS[@]}" \
  "${ASSETS[@]}" \
  -J "$T/generated-sources/r" \
  --extra-packages "$EXTRA" \
  --output-text-symbols "$T/android" \
  -F "$T/android/resources.ap_"
