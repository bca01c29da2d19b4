#!/usr/bin/env bash
# Called by exec-maven-plugin (generate-sources) as: bash android-resources.sh <project.build.directory> <android-all jar>
# 1. unpacks the AARs that maven-dependency-plugin copied to target/aar-files (main) and target/aar-files-test
# 2. puts main AAR classes into target/classes, test-only AAR classes into target/aar-test-classes
# 3. compiles src/main/res (+ src/main/assets) and every AAR's res (+ assets) with Debian's aapt (v1) into
#    target/android/resources.ap_ and writes R.java for com.zenrabex.magnify and for every AAR package that has resources.
# 4. unpacks android-all without android.os.Build* into target/android-all-classes for the test class path
#    (RxJava 1 reads Build$VERSION through the system class loader, where it cannot initialize).
set -euo pipefail
shopt -s nullglob
T="$1"
FW=/usr/share/android-framework-res/framework-res.apk
command -v aapt >/dev/null && command -v unzip >/dev/null && [ -f "$FW" ] ||
  { echo "needs: apt-get install -y aapt android-framework-res unzip" >&2; exit 1; }
rm -rf "$T/aar" "$T/aar-test-classes" "$T/generated-sources/r" "$T/android"
mkdir -p "$T/aar" "$T/classes" "$T/aar-test-classes" "$T/generated-sources/r" "$T/android"
RES=() PKGS=()
for f in "$T"/aar-files/*.aar; do
  d="$T/aar/$(basename "$f" .aar)"
  unzip -qo "$f" -d "$d"
  unzip -qo "$d/classes.jar" -d "$T/classes"
  for j in "$d"/libs/*.jar; do unzip -qo "$j" -d "$T/classes"; done
  if [ -d "$d/res" ]; then RES+=(-S "$d/res"); fi
  if [ -d "$d/assets" ]; then RES+=(-A "$d/assets"); fi
  if [ -s "$d/R.txt" ]; then  # library has resources => its code uses <its package>.R
    PKGS+=("$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$d/AndroidManifest.xml")")
  fi
done
for f in "$T"/aar-files-test/*.aar; do
  d="$T/aar/test-$(basename "$f" .aar)"
  unzip -qo "$f" -d "$d"
  unzip -qo "$d/classes.jar" -d "$T/aar-test-classes"
done
EXTRA=$(printf '%s\n' "${PKGS[@]}" | sort -u | paste -sd: -)
aapt package -f -m --auto-add-overlay --no-version-vectors \
  -M src/main/AndroidManifest.xml -S src/main/res -A src/main/assets "${RES[@]}" \
  -I "$FW" -J "$T/generated-sources/r" -F "$T/android/resources.ap_" \
  --extra-packages "$EXTRA"
if [ ! -d "$T/android-all-classes" ]; then
  unzip -qo "$2" -x 'android/os/Build.class' 'android/os/Build$*.class' -d "$T/android-all-classes.tmp"
  mv "$T/android-all-classes.tmp" "$T/android-all-classes"
fi
