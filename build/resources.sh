#!/usr/bin/env bash
# Puts the unpacked AARs' classes on the class path (target/classes) and has aapt make R for the app
# and for each library package, from src/main/res merged with the libraries' res, plus the resource
# apk and test_config.properties that Robolectric reads.
set -euo pipefail
cd "$(dirname "$0")/.."
base=$(pwd)
t=target
mkdir -p $t/classes $t/generated-sources/r
res=() pkgs=()
for f in $t/aar/*.aar; do
    d=${f%.aar}/
    if [ ! -d "$d" ]; then
        unzip -qo "$f" -d "$d"
        # aapt 1 knows no <id> tag: write it as an item.
        # Nor framework attrs newer than API 29 (android:lStar), nor a format on a framework attr.
        [ -d "$d/res/values" ] && sed -i -e 's/<id name=/<item type="id" name=/' -e 's|<attr name="android:lStar"/>||' \
            -e 's/<attr format="[^"]*" name="android:/<attr name="android:/g' "$d"/res/values/*.xml
    fi
    [ -f "$d/classes.jar" ] && unzip -qo "$d/classes.jar" -d $t/classes -x 'META-INF/*' 2>/dev/null || true
    for j in "$d"libs/*.jar; do [ -f "$j" ] && unzip -qo "$j" -d $t/classes -x 'META-INF/*' 2>/dev/null || true; done
    pkg=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$d/AndroidManifest.xml" | head -1)
    if [ -d "$d/res" ] && [ -n "$(ls -A "$d/res")" ]; then res+=(-S "$d/res"); fi
    [ -n "$pkg" ] && pkgs+=("$pkg")
done
extra=$(IFS=:; echo "${pkgs[*]}")
# uCrop 2.2.0 is built on the old support library: its classes and layouts are pointed at AndroidX.
java -cp "$t/build-tools/*" build/Jetify.java $t/aar/ucrop/classes.jar $t/classes
sed -i 's/android\.support\.v7\.widget\.Toolbar/androidx.appcompat.widget.Toolbar/g' $t/aar/ucrop/res/layout*/*.xml
aapt package -f -m --auto-add-overlay --no-version-vectors \
    -M src/main/AndroidManifest.xml -S src/main/res "${res[@]}" -A src/main/assets \
    -I /usr/share/android-framework-res/framework-res.apk \
    --extra-packages "$extra" -J $t/generated-sources/r -F $t/resources.ap_
# The styleable index of android:lStar falls back to the library's own lStar.
sed -i 's/\( *public static final int ColorStateListItem_\)lStar = \([0-9]*\);/&\n\1android_lStar = \2;/' \
    $(grep -rl 'ColorStateListItem_lStar =' $t/generated-sources/r)
mkdir -p $t/classes/com/android/tools
cat > $t/classes/com/android/tools/test_config.properties <<PROPS
android_merged_manifest=$base/src/main/AndroidManifest.xml
android_resource_apk=$base/$t/resources.ap_
android_merged_assets=$base/src/main/assets
android_custom_package=com.wellalia.cutebabypic.babystickers
PROPS
