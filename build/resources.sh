#!/usr/bin/env bash
# Run by Maven (generate-sources): puts the AARs' classes on the class paths (in target/classes) and
# has Debian's aapt compile src/main/res with each AAR's res/ into R and the resource file that
# Robolectric reads through com/android/tools/test_config.properties.
set -euo pipefail
target=$1
base=$(cd "$(dirname "$0")/.." && pwd)
classes=$target/classes
gen=$target/generated-sources/r
mkdir -p "$classes" "$gen" "$target/test-classes/com/android/tools"
res=()
pkgs=com.torvalio:com.luck.picture.lib:com.bigkoo.pickerview
for file in "$target"/aar/*.aar; do
  aar=${file%.aar}
  rm -rf "$aar" && mkdir -p "$aar" && (cd "$aar" && unzip -qo "$file" 'classes.jar' 'res/*' AndroidManifest.xml 2>/dev/null || true)
  if [ -f "$aar/classes.jar" ]; then
    (cd "$classes" && unzip -qo "$aar/classes.jar")
  fi
  if [ -d "$aar/res" ]; then
    # Debian's aapt refuses <id name="x"/> in values files
    find "$aar/res" -path '*/values*' -name '*.xml' -exec sed -i 's/<id name=/<item type="id" name=/g; s#</id>#</item>#g' {} +
    res+=(-S "$aar/res")
  fi
  pkg=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$aar/AndroidManifest.xml" 2>/dev/null | head -1)
  if [ -n "$pkg" ] && [ -d "$aar/res" ]; then pkgs=$pkgs:$pkg; fi
done
aapt package -f -m --auto-add-overlay -M "$base/src/main/AndroidManifest.xml" -S "$base/src/main/res" "${res[@]}" \
  -I /usr/share/android-framework-res/framework-res.apk -J "$gen" -F "$target/resources.ap_" --extra-packages "$pkgs"
cat > "$target/test-classes/com/android/tools/test_config.properties" <<PROPS
android_resource_apk=$target/resources.ap_
android_merged_manifest=$base/src/main/AndroidManifest.xml
android_merged_assets=$base/src/main/assets
android_custom_package=com.belroria.tbgeneral
PROPS
