#!/usr/bin/env bash
# Maven's generate-sources step for the Android parts Maven does not know:
# unpacks the AARs (classes onto the class path, res/ compiled), links all resources with aapt2
# against Debian's framework-res.apk, and writes the libraries' R classes and Robolectric's test config.
set -euo pipefail
cd "$(dirname "$0")/.."
base=$PWD
target=$base/target
framework=/usr/share/android-framework-res/framework-res.apk
# Stand-ins in stubs/android that read resources through an R of their own package.
stub_r_packages=(com.flyco.roundview com.bigkoo.pickerview)
# The app's packages keep their own R.java in src/main/java; aapt2's copies of them are dropped.
app_r_dirs=(com/quamenix/ride com/quamenix/countryregionlib com/amap/api/map3d)

mkdir -p "$target"/{aar,flat,classes/META-INF,test-classes/com/android/tools}

# 1. AARs: unpack once; classes.jar and libs/*.jar go into target/classes.
packages=()
flats=()
for aar in "$target"/aars/*.aar; do
  name=$(basename "$aar" .aar)
  dir=$target/aar/$name
  if [ ! -f "$dir/.done" ]; then
    rm -rf "$dir"; mkdir -p "$dir"
    unzip -q -o "$aar" -d "$dir"
    if [ -d "$dir/res" ]; then
      # aapt2 2.19 and Android 10's framework: drop -v30+ folders, inline <macro>s, drop android:lStar.
      find "$dir/res" -maxdepth 1 -type d -regex '.*-v\(3[0-9]\|[4-9][0-9]\)\(-.*\)?$' -exec rm -rf {} +
      python3 - "$dir/res" <<'EOF'
import pathlib, re, sys
res = pathlib.Path(sys.argv[1])
macros = {}
for f in res.glob('values*/*.xml'):
    for name, value in re.findall(r'<macro name="([^"]+)">([^<]*)</macro>', f.read_text()):
        macros[name] = value
for f in res.glob('**/*.xml'):
    text = f.read_text()
    new = re.sub(r'\s*<macro name="[^"]+">[^<]*</macro>', '', text)
    new = re.sub(r'@macro/([\w.]+)', lambda m: macros[m.group(1)], new)
    new = new.replace('<attr name="android:lStar"/>', '').replace('<attr name="android:lStar" />', '')
    if new != text:
        f.write_text(new)
EOF
      aapt2 compile --dir "$dir/res" -o "$target/flat/$name.zip"
    fi
    touch "$dir/.done"
  fi
  if [ ! -f "$target/classes/META-INF/aar-$name" ]; then
    for jar in "$dir"/classes.jar "$dir"/libs/*.jar; do
      [ -f "$jar" ] && unzip -q -o "$jar" -d "$target/classes"
    done
    touch "$target/classes/META-INF/aar-$name"
  fi
  [ -f "$target/flat/$name.zip" ] && flats+=(-R "$target/flat/$name.zip")
  pkg=$(python3 -c "import re,sys; print(re.search(r'package=\"([^\"]+)\"', open(sys.argv[1]).read()).group(1))" "$dir/AndroidManifest.xml")
  [ -d "$dir/res" ] && packages+=("$pkg")
done

# 2. The app's and the stand-ins' resources, then one link.
rm -f "$target/flat/app.zip" "$target/flat/stubs.zip"
aapt2 compile --dir src/main/res -o "$target/flat/app.zip"
if [ -d stubs/android/res ]; then
  aapt2 compile --dir stubs/android/res -o "$target/flat/stubs.zip"
  flats+=(-R "$target/flat/stubs.zip")
fi
extra=$(IFS=:; echo "${packages[*]}:${stub_r_packages[*]}")
rm -rf "$target/generated-sources/aapt"; mkdir -p "$target/generated-sources/aapt"
aapt2 link -o "$target/resources.ap_" -I "$framework" --manifest src/main/AndroidManifest.xml \
  --custom-package com.quamenix.ride --extra-packages "$extra" --java "$target/generated-sources/aapt" \
  --auto-add-overlay "$target/flat/app.zip" "${flats[@]}"
for d in "${app_r_dirs[@]}"; do rm -rf "$target/generated-sources/aapt/$d"; done
# androidx.core reads ColorStateListItem_android_lStar; the attribute was dropped above.
find "$target/generated-sources/aapt" -name R.java -exec python3 - {} + <<'EOF'
import re, sys
for f in sys.argv[1:]:
    text = open(f).read()
    if 'ColorStateListItem_android_lStar' not in text:
        text = re.sub(r'(\n(\s*public static (?:final )?int )ColorStateListItem_lStar=(\d+);)',
                      r'\1\n\2ColorStateListItem_android_lStar=\3;', text)
        open(f, 'w').write(text)
EOF

# 3. Robolectric finds the linked resources through this file.
cat > "$target/test-classes/com/android/tools/test_config.properties" <<EOF
android_resource_apk=$target/resources.ap_
android_merged_manifest=$base/src/main/AndroidManifest.xml
android_custom_package=com.quamenix.ride
EOF
