#!/bin/sh
# Unpacks the AARs that Maven copied to target/aar: their classes go to target/classes, and
# aapt makes R for the app and every library, and the resource package that Robolectric reads.
set -e
x=target/aar-unpacked
rm -rf $x
mkdir -p $x target/classes target/generated-sources/r
res=""
pkgs=""
for aar in target/aar/*.aar; do
    d=$x/$(basename "$aar" .aar)
    unzip -qo "$aar" -d "$d"
    if [ -f "$d/classes.jar" ]; then unzip -qo "$d/classes.jar" -d target/classes; fi
    if [ -d "$d/res" ]; then
        # aapt reads no aapt2-only <id name="x"/>
        find "$d/res" -name '*.xml' -path '*/values*' -exec sed -i 's/<id name=/<item type="id" name=/g' {} +
        res="$res -S $d/res"
        pkgs="$pkgs:$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$d/AndroidManifest.xml")"
    fi
done
aapt package -f -m --auto-add-overlay -M src/main/AndroidManifest.xml -S src/main/res $res \
    -A src/main/assets -I /usr/share/android-framework-res/framework-res.apk \
    -J target/generated-sources/r --extra-packages "${pkgs#:}" -F target/app.ap_
