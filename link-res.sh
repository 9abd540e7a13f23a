#!/bin/sh
# Unpacks the AARs that Maven copied into $1/aars and $1/test-aars: their classes go to
# $1/classes (test-only ones to $1/test-classes), and their res is linked with the app's res
# and assets by aapt into $1/app.ap_ (read by Robolectric) and the R sources in
# $1/generated-sources/r.
set -e
target=$1
unpack() { # aar, folder for its classes; leaves the unpacked AAR's folder in $dir
    dir=$target/aar/$(basename "$1" .aar)
    mkdir -p "$dir" "$2"
    (cd "$dir" && jar xf "$1")
    (cd "$2" && jar xf "$dir/classes.jar" && for lib in "$dir"/libs/*.jar; do
        [ -f "$lib" ] && jar xf "$lib"; done; rm -rf META-INF/MANIFEST.MF)
}
rm -rf "$target/aar" "$target/generated-sources/r"
for aar in "$target"/test-aars/*.aar; do unpack "$aar" "$target/test-classes"; done

res=""
packages=""
for aar in "$target"/aars/*.aar; do
    unpack "$aar" "$target/classes"
    [ -d "$dir/res" ] && res="$res -S $dir/res"
    package=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$dir/AndroidManifest.xml" | head -n 1)
    packages="$packages${packages:+:}$package"
done
mkdir -p "$target/generated-sources/r"
aapt package -f -m --auto-add-overlay -J "$target/generated-sources/r" \
    -M src/main/AndroidManifest.xml -S src/main/res $res -A src/main/assets \
    -I /usr/share/android-framework-res/framework-res.apk --extra-packages "$packages" \
    -F "$target/app.ap_"
