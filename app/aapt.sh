#!/bin/bash
# Links src/main/res with the AARs' res folders (unpacked by android-libs) against Debian's
# framework-res.apk: R.java for the app and for each library package that has resources, the
# resource apk, and the test_config.properties through which Robolectric reads them.
# Usage: aapt.sh <project root> <unpacked AARs folder> <app target folder>
set -e
root=$1 aars=$2 target=$3
framework=/usr/share/android-framework-res/framework-res.apk
res_args=(-S "$root/src/main/res")
packages=()
rm -rf "$target/aar-res"
for dir in "$aars"/*/; do
  name=$(basename "$dir")
  if [ -d "$dir/res" ]; then
    # aapt 1 reads an id declared as <item type="id">, not as aapt2's <id> tag.
    mkdir -p "$target/aar-res/$name" && cp -r "$dir/res" "$target/aar-res/$name/"
    find "$target/aar-res/$name/res" -path '*/values*/*.xml' -exec \
      sed -i 's#<id name="\([^"]*\)"[ ]*/>#<item type="id" name="\1"/>#g' {} +
    res_args+=(-S "$target/aar-res/$name/res")
  fi
  # A library whose R.txt lists resources reads them through its own R class.
  if [ -s "$dir/R.txt" ]; then
    packages+=("$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$dir/AndroidManifest.xml" | head -1)")
  fi
done
asset_args=()
[ -d "$root/src/main/assets" ] && asset_args=(-A "$root/src/main/assets")
mkdir -p "$target/generated-sources/r" "$target/test-classes/com/android/tools"
aapt package -f -m --auto-add-overlay --no-version-vectors \
  -M "$root/src/main/AndroidManifest.xml" "${res_args[@]}" "${asset_args[@]}" -I "$framework" \
  --extra-packages "$(IFS=:; echo "${packages[*]}")" \
  -J "$target/generated-sources/r" -F "$target/resources.apk"
{
  echo "android_resource_apk=$target/resources.apk"
  echo "android_merged_manifest=$root/src/main/AndroidManifest.xml"
  [ -d "$root/src/main/assets" ] && echo "android_merged_assets=$root/src/main/assets"
  echo "android_custom_package=de.galvovio.west_ham_united"
} > "$target/test-classes/com/android/tools/test_config.properties"
