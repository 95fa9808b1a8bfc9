#!/usr/bin/env bash
# Unpacks the AARs' classes into target/classes; links their resources with ours into target/r
# (an R for each package) and target/resources.apk.
set -eu
rm -rf target/aar target/r
mkdir -p target/aar target/r
res=(-S src/main/res)
packages=com.unity3d.player
for aar in target/aars/*.aar; do
  dir=target/aar/$(basename "$aar" .aar)
  unzip -qo "$aar" -d "$dir"
  [ ! -f "$dir/classes.jar" ] || unzip -qo "$dir/classes.jar" -d target/classes
  if [ -d "$dir/res" ]; then
    # Debian's aapt takes <item type="id"> but not <id>.
    find "$dir/res" -name '*.xml' -exec sed -i 's|<id name=|<item type="id" name=|g' {} +
    res+=(-S "$dir/res")
  fi
  packages+=:$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$dir/AndroidManifest.xml")
done
aapt package -f -m --auto-add-overlay -M src/main/AndroidManifest.xml "${res[@]}" -J target/r \
  -I /usr/share/android-framework-res/framework-res.apk -F target/resources.apk --extra-packages "$packages"
