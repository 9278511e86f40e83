#!/bin/bash
# Compile app + library resources with Debian's aapt (aapt1) and generate the R classes.
# usage: android-res.sh APP_MODULE_DIR AAR_ROOT AAR_ORDER_FILE PACKAGE OUT_DIR [CHECKED_IN_R.java...]
# Needs: apt-get install aapt android-framework-res; python3.
set -euo pipefail
APP=$1; AARS=$2; ORDER=$3; PKG=$4; OUT=$5; shift 5; CHECKED_R=("$@")
TOOLS=$(cd "$(dirname "$0")" && pwd)
FW=/usr/share/android-framework-res/framework-res.apk
[ -x "$(command -v aapt)" ] && [ -f $FW ] || { echo "need: apt-get install aapt android-framework-res" >&2; exit 1; }
rm -rf "$OUT"; mkdir -p "$OUT"/{sym,aapt-java,r,pin/values,test-resources/com/android/tools}
aapt dump resources $FW 2>/dev/null | grep -oE 'spec resource 0x0101[0-9a-f]{4} android:attr/[A-Za-z0-9_]+' | sed 's#.*/##' | sort -u > "$OUT/fw-attrs.txt"
LIBS=(); while read -r d; do [ -n "$d" ] && LIBS+=("$AARS/$d"); done < "$ORDER"
S=(); for r in $(FW_ATTRS="$OUT/fw-attrs.txt" DROP_DIR='-v3[0-9]$|-v3[0-9]-' python3 "$TOOLS/prep_res.py" "$OUT/libres" "${LIBS[@]}" 2>"$OUT/prep.log"); do S+=(-S "$r"); done
run_aapt() {  # $1 = resources apk
  aapt package -f -m --auto-add-overlay --no-version-vectors \
    -M "$APP/src/main/AndroidManifest.xml" -S "$OUT/pin" -S "$APP/src/main/res" "${S[@]}" \
    -I $FW \
    -J "$OUT/aapt-java" -F "$1" --output-text-symbols "$OUT/sym" > "$OUT/aapt.log" 2>&1 \
    || { grep -v 'nothing matches overlay' "$OUT/aapt.log" >&2; exit 1; }
}
if [ ${#CHECKED_R[@]} -gt 0 ]; then
  echo '<resources/>' > "$OUT/pin/values/public.xml"
  run_aapt "$OUT/unpinned.ap_"   # learn real names / which resources exist
  python3 "$TOOLS/r2public.py" "$OUT/pin/values/public.xml" --map-out "$OUT/typemap.txt" --table "$OUT/unpinned.ap_" "${CHECKED_R[@]}"
fi
run_aapt "$OUT/resources.ap_"
if [ -s "$OUT/typemap.txt" ]; then  # swap attr's type id back to the checked-in layout (see r2public.py)
  python3 "$TOOLS/remap_types.py" "$(cat "$OUT/typemap.txt")" "$OUT/resources.ap_" "$OUT/remapped.ap_" "$OUT/sym/R.txt"
  mv "$OUT/remapped.ap_" "$OUT/resources.ap_"
fi
if [ ${#CHECKED_R[@]} -gt 0 ]; then python3 "$TOOLS/cmp_ids.py" "$OUT/sym/R.txt" "${CHECKED_R[@]}"; fi
python3 "$TOOLS/gen_r.py" "$OUT/sym/R.txt" "$OUT/r" "${LIBS[@]}"
for f in ${CHECKED_R[@]+"${CHECKED_R[@]}"}; do  # checked-in R classes win over generated ones
  cp=$(sed -n 's/^ *package *\([A-Za-z0-9_.]*\) *;.*/\1/p' "$f" | head -1 | tr . /); rm -f "$OUT/r/$cp/R.java"
done
P=$(echo "$PKG" | tr . /)
if [ ${#CHECKED_R[@]} -eq 0 ]; then mkdir -p "$OUT/r/$P"; cp "$OUT/aapt-java/$P/R.java" "$OUT/r/$P/R.java"; else rm -f "$OUT/r/$P/R.java"; fi
mkdir -p "$OUT/assets"
cat > "$OUT/test-resources/com/android/tools/test_config.properties" <<EOP
android_merged_manifest=$APP/src/main/AndroidManifest.xml
android_merged_resources=$OUT/merged-res-unused
android_merged_assets=$OUT/assets
android_resource_apk=$OUT/resources.ap_
android_custom_package=$PKG
EOP
echo "android-res: $(grep -c . "$OUT/sym/R.txt") symbols, $(find "$OUT/r" -name R.java | wc -l) R classes, $(cat "$OUT/prep.log")"
