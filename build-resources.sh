#!/bin/bash
# Build step called by Maven: unpacks the androidx aars (their classes into target/classes,
# their resources for aapt) and makes the R classes and target/resources.ap_ with Debian's aapt.
# $1: the aars, separated by ':'; $2: where the R sources go.
set -e
mkdir -p target/aars target/classes "$2"
res=()
packages=()
IFS=: read -ra aars <<< "$1"
for aar in "${aars[@]}"; do
    dir=target/aars/$(basename "$aar" .aar)
    rm -rf "$dir"
    unzip -qo "$aar" -d "$dir"
    if [ -f "$dir/classes.jar" ]; then
        unzip -qo "$dir/classes.jar" -d target/classes
    fi
    if [ -n "$(ls -A "$dir/res" 2>/dev/null)" ]; then
        # aapt reads ids only in their long form
        find "$dir/res" -path '*/values*' -name '*.xml' \
            -exec sed -i -E 's#<id name="([^"]*)" */>#<item type="id" name="\1"/>#g' {} +
        res+=(-S "$dir/res")
        packages+=("$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$dir/AndroidManifest.xml" | head -1)")
    fi
done
aapt package -f -m --auto-add-overlay -M src/main/AndroidManifest.xml -S src/main/res "${res[@]}" \
    -I /usr/share/android-framework-res/framework-res.apk \
    --extra-packages "$(IFS=:; echo "${packages[*]}")" -J "$2" -F target/resources.ap_
