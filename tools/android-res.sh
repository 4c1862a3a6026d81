#!/usr/bin/env bash
# Unpacks the AAR dependencies and runs aapt (v1) for the app and every library that has resources.
#   tools/android-res.sh <build dir> <main AAR list> <test AAR list> <manifest> <res dir> <assets dir> <framework-res.apk>
# The AAR lists are written by maven-dependency-plugin:build-classpath (paths joined by ':', in Maven's
# dependency order). Results:
#   <build>/classes            classes.jar (+ libs/*.jar) of every main AAR, so javac, kotlinc and surefire see them
#   <build>/test-classes       the same for AARs that only the tests use (androidx.test:monitor, ...)
#   <build>/generated-sources/r  R.java for the app package and for every library package with resources
#   <build>/android/resources.ap_  compiled resources + binary manifest + assets, for Robolectric
#   <build>/test-classes/com/android/tools/test_config.properties  tells Robolectric where these are
set -euo pipefail
OUT=$(cd "$1" && pwd); MAIN_LIST=$2; TEST_LIST=$3
MANIFEST=$(readlink -f "$4"); RES=$(readlink -f "$5"); ASSETS=$(readlink -f "$6"); FRAMEWORK=$7

command -v aapt >/dev/null || { echo "aapt not found: apt-get install aapt android-framework-res" >&2; exit 1; }
[ -f "$FRAMEWORK" ] || { echo "$FRAMEWORK not found: apt-get install android-framework-res" >&2; exit 1; }

AARS=$OUT/android/aars
GEN=$OUT/generated-sources/r
rm -rf "$OUT/android" "$GEN"
mkdir -p "$AARS" "$GEN" "$OUT/classes" "$OUT/test-classes/com/android/tools"

split() { tr ':' '\n' < "$1" | sed '/^$/d'; }

# unpack <aar> <classes dir>: sets DIR to the unpack dir, named NNN-artifact-version (NNN = order in the list)
N=0
unpack() {
  local aar=$1 dest=$2 dir
  N=$((N + 1))
  dir=$AARS/$(printf '%03d' "$N")-$(basename "$aar" .aar)
  mkdir -p "$dir"
  unzip -q -o "$aar" -d "$dir"
  if [ -f "$dir/classes.jar" ]; then
    unzip -q -o "$dir/classes.jar" -d "$dest"
  fi
  if [ -d "$dir/libs" ]; then
    for j in "$dir"/libs/*.jar; do
      [ -f "$j" ] && unzip -q -o "$j" -d "$dest"
    done
  fi
  rm -f "$dest/META-INF/MANIFEST.MF"
  DIR=$dir
}

# Library values written for aapt2 that aapt v1 rejects:
#  - <id name="x"/> (aapt v1 knows only <item type="id" name="x"/>)
#  - a format on an android: attribute inside declare-styleable ("Attribute android:alpha has already been defined")
aapt2_to_aapt1() {
  find "$1" -path '*/values*' -name '*.xml' -print0 | xargs -0 -r sed -i \
    -e 's#<id name="\([^"]*\)"\s*/>#<item type="id" name="\1"/>#g' \
    -e 's#<id name="\([^"]*\)"\s*>\s*</id>#<item type="id" name="\1"/>#g' \
    -e 's#<attr format="[^"]*" name="\(android:[^"]*\)"#<attr name="\1"#g' \
    -e 's#<attr name="\(android:[^"]*\)" format="[^"]*"#<attr name="\1"#g'
}

RES_ARGS=(-S "$RES")
PACKAGES=(com.pelverix.body)  # IAboutView reads its own R
while read -r aar; do
  unpack "$aar" "$OUT/classes"; dir=$DIR
  if [ -d "$dir/res" ] && [ -n "$(ls -A "$dir/res")" ]; then
    aapt2_to_aapt1 "$dir/res"
    # aapt2 lets a layout use @id/x before the @+id/x that declares it; aapt v1 does not, so declare
    # every id the library's R.txt names up front
    if [ -s "$dir/R.txt" ]; then
      mkdir -p "$dir/res/values"
      declared=$(find "$dir/res" -path '*/values*' -name '*.xml' -exec cat {} + |
        grep -o '<item[^>]*type="id"[^>]*>' | sed -n 's/.* name="\([^"]*\)".*/\1/p' | sort -u || true)
      { echo '<?xml version="1.0" encoding="utf-8"?>'; echo '<resources>'
        awk '$1=="int" && $2=="id" {print $3}' "$dir/R.txt" | sort -u | comm -23 - <(echo "$declared") |
          sed 's#.*#    <item type="id" name="&"/>#'
        echo '</resources>'; } > "$dir/res/values/aapt1-ids.xml"
    fi
    RES_ARGS+=(-S "$dir/res")
  fi
  # every library whose R.txt is not empty reads its own R class at run time
  if [ -s "$dir/R.txt" ]; then
    pkg=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$dir/AndroidManifest.xml" | head -1)
    [ -n "$pkg" ] && PACKAGES+=("$pkg")
  fi
done < <(split "$MAIN_LIST")

# AARs only the tests use: classes only (none of them has resources an app needs)
while read -r aar; do
  grep -qxF "$aar" <(split "$MAIN_LIST") || unpack "$aar" "$OUT/test-classes"
done < <(split "$TEST_LIST")

EXTRA=$(printf '%s\n' "${PACKAGES[@]}" | sort -u | paste -sd: -)
ASSET_ARGS=()
[ -d "$ASSETS" ] && ASSET_ARGS=(-A "$ASSETS")

aapt package -f -m --auto-add-overlay \
  -M "$MANIFEST" \
  -I "$FRAMEWORK" \
  "${RES_ARGS[@]}" \
  "${ASSET_ARGS[@]}" \
  -J "$GEN" \
  -F "$OUT/android/resources.ap_" \
  ${EXTRA:+--extra-packages "$EXTRA"}

cat > "$OUT/test-classes/com/android/tools/test_config.properties" <<PROPS
android_merged_manifest=$MANIFEST
android_merged_resources=$RES
android_merged_assets=$ASSETS
android_resource_apk=$OUT/android/resources.ap_
PROPS
echo "aapt: $(( ${#RES_ARGS[@]} / 2 )) res dirs, R for $(echo "$EXTRA" | tr ':' '\n' | sed '/^$/d' | wc -l) library packages"
