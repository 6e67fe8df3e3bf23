#!/usr/bin/env bash
# Unpacks the AAR dependencies (classes onto the class path, res/ to aapt) and runs Debian's aapt,
# which makes the app's R, each library's R and the resource package Robolectric reads.
set -euo pipefail
cd "$(dirname "$0")/.."
t=target
rm -rf "$t/aar" "$t/generated-sources/r"
mkdir -p "$t/aar" "$t/classes" "$t/test-classes" "$t/generated-sources/r"
res_args=() packages=()

unpack() { # aar, classes folder
  local dir="$t/aar/$(basename "$1" .aar)"
  unzip -qo "$1" -d "$dir"
  for jar in "$dir/classes.jar" "$dir"/libs/*.jar; do
    [ -f "$jar" ] && unzip -qo "$jar" -d "$2"
  done
  if [ "$2" = "$t/classes" ] && [ -d "$dir/res" ] && [ -n "$(ls -A "$dir/res")" ]; then
    # aapt v1 reads neither <id name=".."/> nor format= on android: attributes in a declare-styleable
    find "$dir/res" -path '*/values*' -name '*.xml' -exec sed -i -E \
      -e 's#<id name="([^"]*)"\s*/>#<item type="id" name="\1"/>#g' \
      -e 's#(<attr name="android:[^"]*")\s+format="[^"]*"#\1#g' \
      -e 's#<attr format="[^"]*"\s+(name="android:[^"]*")#<attr \1#g' {} +
    res_args+=(-S "$dir/res")
    packages+=("$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$dir/AndroidManifest.xml" | head -1)")
  fi
}

IFS=: read -ra aars < "$t/aars-main.txt" || true
for aar in "${aars[@]}"; do unpack "$aar" "$t/classes"; done
if [ -s "$t/aars-test.txt" ]; then
  IFS=: read -ra aars < "$t/aars-test.txt" || true
  for aar in "${aars[@]}"; do unpack "$aar" "$t/test-classes"; done
fi

# every @+id name in one overlay, so that a forward @id reference finds it
mkdir -p "$t/aar/ids/values"
{
  echo '<resources>'
  grep -rhoE '@\+id/[A-Za-z0-9_.]+' src/main/res "$t"/aar/*/res 2>/dev/null | sed 's#@+id/##' | sort -u |
    sed 's#.*#  <item type="id" name="&"/>#'
  echo '</resources>'
} > "$t/aar/ids/values/ids.xml"

extra=$(printf '%s\n' "${packages[@]}" | sort -u | paste -sd:)
aapt package -f -m --auto-add-overlay --no-version-vectors \
  -M src/main/AndroidManifest.xml -S src/main/res "${res_args[@]}" -S "$t/aar/ids" \
  -I /usr/share/android-framework-res/framework-res.apk \
  -F "$t/resources.ap_" -J "$t/generated-sources/r" --extra-packages "$extra"
