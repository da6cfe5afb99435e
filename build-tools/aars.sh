#!/bin/bash
# Unpacks the AARs that Maven copied to target/aar-files (classes into target/classes) and runs
# Debian's aapt over the app's and the libraries' resources: R for every package and the
# resource apk that Robolectric loads.  Usage: aars.sh <basedir> <targetdir> [<R output dir>]
set -euo pipefail
BASE="$1"
TARGET="$2"
GEN="${3:-$TARGET/generated-sources/aapt}"
FRAMEWORK=/usr/share/android-framework-res/framework-res.apk

if [ "${AAPT_ONLY:-}" != "1" ]; then
    rm -rf "$TARGET/aars"
    mkdir -p "$TARGET/aars" "$TARGET/classes"
    for aar in "$TARGET"/aar-files/*.aar; do
        name=$(basename "$aar" .aar)
        dir="$TARGET/aars/$name"
        mkdir -p "$dir"
        unzip -q -o "$aar" -d "$dir"
        if [ -f "$dir/classes.jar" ]; then
            unzip -q -o "$dir/classes.jar" -d "$TARGET/classes" -x 'META-INF/*'
        fi
        for jar in "$dir"/libs/*.jar; do
            [ -f "$jar" ] && unzip -q -o "$jar" -d "$TARGET/classes" -x 'META-INF/*'
        done
    done
fi

RES_ARGS=()
PACKAGES=()
for dir in "$TARGET"/aars/*/; do
    name=$(basename "$dir")
    pkg=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$dir/AndroidManifest.xml" | head -1)
    # Library classes refer to their own R, which the AARs do not ship.
    if [ -n "$pkg" ] && [ -f "$dir/classes.jar" ]; then
        PACKAGES+=("$pkg")
    fi
    # The pre-androidx support libraries' resources clash with androidx's: their classes stay.
    case "$name" in com.android.support.*) continue ;; esac
    if [ -d "$dir/res" ] && [ -n "$(ls -A "$dir/res")" ]; then
        RES_ARGS+=(-S "$dir/res")
    fi
done

mkdir -p "$GEN"
EXTRA=$(printf "%s\n" "${PACKAGES[@]}" | sort -u | paste -sd:)
aapt package -f -m --auto-add-overlay \
    -M "$BASE/src/main/AndroidManifest.xml" \
    -I "$FRAMEWORK" \
    -S "$BASE/src/main/res" "${RES_ARGS[@]}" \
    -J "$GEN" \
    -F "${APK_OUT:-$TARGET/resources.ap_}" \
    ${EXTRA:+--extra-packages "$EXTRA"}
