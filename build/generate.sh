#!/usr/bin/env bash
# Run by Maven in generate-sources (from the project root), after target/classpath.txt is written.
# 1. copies the source files listed in build/sources.txt and the library replacements in stubs/libs to
#    target/listed-src (the compiled set grows as parts compile)
# 2. takes the res/ of every AAR on the class path (found beside its jar twin, see prepare.sh) and patches it for
#    Debian's aapt v1 and the API-29 framework-res.apk (fix-aar-res.pl)
# 3. runs aapt once: the app's res + the libraries' res -> target/app.ap_ and the libraries' R classes
# 4. checks the committed R classes (com.samsung.blind.R, androidx.viewpager.R) against the compiled table
# 5. writes Robolectric's test_config.properties
set -euo pipefail
shopt -s globstar nullglob
BASE=$(pwd)
T=$BASE/target
FW=${ANDROID_FRAMEWORK_RES:-/usr/share/android-framework-res/framework-res.apk}
GEN=$T/generated-sources/aapt
command -v aapt >/dev/null || { echo "aapt not found: apt-get install -y aapt android-framework-res" >&2; exit 1; }

rm -rf "$T/listed-src" "$T/aar-res" "$GEN" "$T/app.ap_"
mkdir -p "$T/listed-src" "$T/aar-res" "$GEN" "$T/test-classes/com/android/tools"
(cd src/main/java && grep -v '^#' "$BASE/build/sources.txt" | while read -r pattern; do
  if [ "${pattern:0:1}" = '!' ]; then (cd "$T/listed-src" && rm -f ${pattern:1}); continue; fi
  for f in $pattern; do if [ -f "$f" ]; then mkdir -p "$T/listed-src/$(dirname "$f")"; cp "$f" "$T/listed-src/$f"; fi; done
done)
if [ -d stubs/libs ]; then cp -r stubs/libs/. "$T/listed-src/"; fi

RES_ARGS=(-S "$BASE/src/main/res")
PKGS=(); LIBDIRS=()
for jar in $(tr ':' '\n' < "$T/classpath.txt"); do
  aar=${jar%.jar}-jetified.aar
  if [ ! -f "$aar" ]; then aar=${jar%.jar}.aar; fi
  if [ ! -f "$aar" ]; then continue; fi
  x=$T/aar-res/$(basename "$aar" .aar)
  mkdir -p "$x"
  unzip -q -o "$aar" 'res/*' R.txt AndroidManifest.xml -d "$x" 2>/dev/null || true
  if [ -d "$x/res" ]; then RES_ARGS+=(-S "$x/res"); LIBDIRS+=("$x/res"); fi
  if [ -s "$x/R.txt" ]; then PKGS+=("$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$x/AndroidManifest.xml" | head -1)"); fi
done
perl "$BASE/build/fix-aar-res.pl" "${LIBDIRS[@]}"
EXTRA=$(printf '%s\n' "${PKGS[@]}" | sort -u | paste -sd: -)

aapt package -f -m --auto-add-overlay -M "$BASE/src/main/AndroidManifest.xml" "${RES_ARGS[@]}" \
  -I "$FW" -J "$GEN" --extra-packages "$EXTRA" -F "$T/app.ap_"

# The committed R classes stay: every id they hold must be the compiled one. Names that no resource defines yet
# are counted (their screens are not built yet). aapt's own copies are then dropped.
# androidx.viewpager.R's styleables name android:lStar, an API-31 attribute that the API-29 framework-res lacks
# (fix-aar-res.pl makes it a local attribute), so only its ids are checked.
perl build/check-r.pl "$GEN/com/samsung/blind/R.java" src/main/java/com/samsung/blind/R.java
perl build/check-r.pl "$GEN/androidx/viewpager/R.java" src/main/java/androidx/viewpager/R.java ids
rm -f "$GEN/com/samsung/blind/R.java" "$GEN/androidx/viewpager/R.java"

cat > "$T/test-classes/com/android/tools/test_config.properties" <<PROPS
android_merged_manifest=$BASE/src/main/AndroidManifest.xml
android_resource_apk=$T/app.ap_
android_custom_package=com.samsung.blind
PROPS
