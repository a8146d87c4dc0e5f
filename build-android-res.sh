#!/usr/bin/env bash
# Run by Maven (exec-maven-plugin, generate-sources) after maven-dependency-plugin has copied every AAR
# to target/aar/<artifactId>.aar. It unzips each AAR and puts its classes into target/classes, links the
# app's and the AARs' resources with Debian's aapt (R.java and target/resources.ap_), writes
# com/android/tools/test_config.properties for Robolectric, and makes the site stand-in's key and trust
# stores (stubs/site) once.
set -euo pipefail
cd "$(dirname "$0")"
BASE="$PWD"
T="$BASE/target"
FRAMEWORK=/usr/share/android-framework-res/framework-res.apk
GEN="$T/generated-sources/r"
command -v aapt >/dev/null && [ -f "$FRAMEWORK" ] ||
  { echo "needs Debian's aapt and framework-res.apk: apt-get install -y aapt android-framework-res" >&2; exit 1; }
manifest_pkg() { sed -n 's/.*package="\([^"]*\)".*/\1/p' "$1" | head -1; }

rm -rf "$GEN"
mkdir -p "$GEN" "$T/classes" "$T/test-classes/com/android/tools"
res_args=() pkgs=()
for aar in "$T"/aar/*.aar; do
  d=${aar%.aar}
  rm -rf "$d"
  unzip -qo "$aar" -d "$d"
  for j in "$d/classes.jar" "$d"/libs/*.jar; do
    if [ -f "$j" ]; then unzip -qo "$j" -d "$T/classes"; fi
  done
  rm -f "$T/classes/META-INF/MANIFEST.MF"
  if [ -d "$d/res" ]; then
    # aapt2-only syntax that Debian's aapt (v1) rejects: <id name="x"/> -> <item type="id" name="x"/>
    find "$d/res" -path '*/values*' -name '*.xml' -exec sed -i -E \
      -e 's#<id name="([^"]+)"[[:space:]]*/>#<item type="id" name="\1"/>#g' \
      -e 's#<id name="([^"]+)"[[:space:]]*>[[:space:]]*</id>#<item type="id" name="\1"/>#g' {} +
    res_args+=(-S "$d/res")
  fi
  if [ -s "$d/R.txt" ]; then pkgs+=("$(manifest_pkg "$d/AndroidManifest.xml")"); fi
done

aapt package -f -m --auto-add-overlay -I "$FRAMEWORK" -M src/main/AndroidManifest.xml \
  -S src/main/res "${res_args[@]}" --extra-packages "$(IFS=:; echo "${pkgs[*]}")" -J "$GEN" -F "$T/resources.ap_"

cat > "$T/test-classes/com/android/tools/test_config.properties" <<PROPS
android_resource_apk=$T/resources.ap_
android_merged_manifest=$BASE/src/main/AndroidManifest.xml
android_custom_package=$(manifest_pkg src/main/AndroidManifest.xml)
PROPS

if [ ! -f "$T/site-trust.p12" ]; then
  rm -f "$T/site-key.p12"
  keytool -genkeypair -keystore "$T/site-key.p12" -storepass changeit -alias site -keyalg RSA -validity 3650 \
    -dname CN=kinogo.eu -ext SAN=dns:kinogo.eu >/dev/null 2>&1
  keytool -exportcert -keystore "$T/site-key.p12" -storepass changeit -alias site -file "$T/site.cer" >/dev/null 2>&1
  keytool -importcert -noprompt -keystore "$T/site-trust.p12" -storepass changeit -alias site -file "$T/site.cer" >/dev/null 2>&1
fi
