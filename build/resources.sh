#!/usr/bin/env bash
# Links the app's resources with the AARs' (Debian's aapt, API 29 framework), makes the library packages' R
# classes, pins the ids of the app's own R.java (public.xml), puts the AARs' classes on the class path and
# writes Robolectric's test_config.properties. Run by Maven in generate-sources, after the AARs are unpacked.
set -euo pipefail
base=$(cd "$(dirname "$0")/.." && pwd)
t=$base/target
app=com.teldevan.ai.future.baby.generator
mkdir -p "$t/res-libs" "$t/res-app" "$t/generated-sources/aapt" "$t/classes" "$t/test-classes/com/android/tools"

# 1. the AARs, unpacked (Maven copied them to target/aar-files)
for f in "$t"/aar-files/*.aar; do
  d=$t/aar/$(basename "$f" .aar)
  [ -d "$d" ] || { mkdir -p "$d" && (cd "$d" && unzip -qo "$f"); }
done

# the AARs' res, fixed for aapt v1 (NOTES §1), and their classes on the class path
pkgs=()
libres=()
for d in "$t"/aar/*/; do
  n=$(basename "$d")
  if [ -f "$d/classes.jar" ]; then (cd "$t/classes" && unzip -qo "$d/classes.jar"); fi
  for j in "$d"/libs/*.jar; do [ -f "$j" ] && (cd "$t/classes" && unzip -qo "$j"); done
  [ -d "$d/res" ] || continue
  if [ ! -d "$t/res-libs/$n" ]; then cp -r "$d/res" "$t/res-libs/$n"; fi
  libres+=(-S "$t/res-libs/$n")
  p=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$d/AndroidManifest.xml" | head -1)
  pkgs+=("$p")
done
python3 "$base/build/aapt_fixes.py" "$t/res-libs" "$base/src/main/java/${app//.//}/R.java" "$base/src/main/res" "$t/res-app"

# 2. link
rm -rf "$t/gen" && mkdir -p "$t/gen"
extra=$(IFS=:; echo "${pkgs[*]}")
assets=()
[ -d "$base/src/main/assets" ] && assets=(-A "$base/src/main/assets")
aapt package -f -m --auto-add-overlay --non-constant-id \
  -M "$base/src/main/AndroidManifest.xml" -S "$t/res-app" "${libres[@]}" "${assets[@]}" \
  -I /usr/share/android-framework-res/framework-res.apk -J "$t/gen" -F "$t/resources.apk" \
  --extra-packages "$extra"

# 3. the libraries' R classes (the app keeps its own R.java), with the lStar alias androidx.core reads
rm -rf "$t/generated-sources/aapt" && mkdir -p "$t/generated-sources/aapt"
(cd "$t/gen" && find . -name R.java ! -path "./${app//.//}/R.java" | while read -r f; do
  mkdir -p "$t/generated-sources/aapt/$(dirname "$f")"
  python3 - "$f" "$t/generated-sources/aapt/$f" <<'EOF'
import re, sys
s = open(sys.argv[1]).read()
m = re.search(r'public static int ColorStateListItem_lStar = (\d+);', s)
if m and 'ColorStateListItem_android_lStar' not in s:
    s = s.replace(m.group(0), m.group(0) + '\n        public static int ColorStateListItem_android_lStar = ' + m.group(1) + ';')
open(sys.argv[2], 'w').write(s)
EOF
done)

# 4. Robolectric's view of the app
cat > "$t/test-classes/com/android/tools/test_config.properties" <<EOF
android_resource_apk=$t/resources.apk
android_merged_manifest=$base/src/main/AndroidManifest.xml
android_merged_assets=$base/src/main/assets
android_custom_package=$app
EOF
