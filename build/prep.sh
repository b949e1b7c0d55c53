#!/usr/bin/env bash
# Build step run by Maven (generate-sources): sources minus the left-out list, AAR classes onto
# the class path, R classes and the resource APK from Debian's aapt2, the stub server's key.
set -euo pipefail
root=$(cd "$(dirname "$0")/.." && pwd)
t=$root/target
fw=/usr/share/android-framework-res/framework-res.apk
mkdir -p "$t/classes" "$t/aar" "$t/generated-sources/aapt"

# 1. the sources that compile: src/main/java and stubs/java, and the tests, less build/excluded-sources.txt
rm -rf "$t/included-src"; mkdir -p "$t/included-src"
cp -r "$root/src/main/java/." "$t/included-src/"
[ -d "$root/stubs/java" ] && cp -r "$root/stubs/java/." "$t/included-src/"
rm -rf "$t/included-test-src"; mkdir -p "$t/included-test-src"
[ -d "$root/src/test/java" ] && cp -r "$root/src/test/java/." "$t/included-test-src/"
{ grep -v '^\s*\(#\|$\)' "$root/build/excluded-sources.txt" || true; } | while IFS= read -r f; do
  rm -f "$t/included-src/${f#src/main/java/}" "$t/included-test-src/${f#src/test/java/}"
done

# the app's classes from an earlier build go, so that a left-out source leaves no class behind
rm -rf "$t/classes/com/zalnotec" "$t/classes/unnamed" "$t/test-classes"

# 2. each AAR: classes.jar and libs/*.jar into target/classes, res and manifest kept apart
packages=()
res_zips=()
for aar in "$t"/aar-files/*.aar; do
  name=$(basename "$aar" .aar)
  d=$t/aar/$name
  if [ ! -f "$d/.done" ] || [ "$aar" -nt "$d/.done" ]; then
    rm -rf "$d"; mkdir -p "$d"
    unzip -q -o "$aar" 'classes.jar' 'libs/*.jar' 'res/*' 'AndroidManifest.xml' -d "$d" 2>/dev/null || true
    for jar in "$d"/classes.jar "$d"/libs/*.jar; do
      [ -f "$jar" ] && unzip -q -o "$jar" -d "$t/classes" -x 'META-INF/*.SF' 'META-INF/*.RSA' 'META-INF/*.DSA' 'META-INF/MANIFEST.MF' 'module-info.class' 2>/dev/null || true
    done
    if [ -d "$d/res" ] && [ -n "$(ls -A "$d/res")" ]; then
      aapt2 compile --dir "$d/res" -o "$d/res.zip"
    fi
    touch "$d/.done"
  fi
  pkg=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$d/AndroidManifest.xml" | head -1)
  if [ -f "$d/res.zip" ]; then res_zips+=(-R "$d/res.zip"); [ -n "$pkg" ] && packages+=("$pkg"); fi
done

# 3. android:lStar (API 31) on top of Debian's API 29 framework
if [ ! -f "$t/lstar.apk" ]; then
  aapt package -f -x -M "$root/build/lstar/AndroidManifest.xml" -S "$root/build/lstar/res" -I "$fw" -F "$t/lstar.apk"
fi

# 4. the app's resources, linked over the libraries'
rm -f "$t/app-res.zip"
aapt2 compile --dir "$root/src/main/res" -o "$t/app-res.zip"
extra=$(printf '%s\n' "${packages[@]}" com.fof.android.vlcplayer | sort -u | paste -sd: -)
rm -rf "$t/generated-sources/aapt"; mkdir -p "$t/generated-sources/aapt"
aapt2 link -o "$t/resources.ap_" -I "$fw" -I "$t/lstar.apk" \
  --manifest "$root/src/main/AndroidManifest.xml" --auto-add-overlay \
  "${res_zips[@]}" -R "$t/app-res.zip" -A "$root/src/main/assets" \
  --java "$t/generated-sources/aapt" --extra-packages "$extra"

# 5. the stub server's own certificate, trusted by the tests and the start through the trust store
if [ ! -f "$t/stub-keystore.p12" ]; then
  keytool -genkeypair -alias stub -keyalg RSA -keysize 2048 -validity 3650 -dname CN=localhost \
    -ext SAN=dns:localhost,ip:127.0.0.1 -storetype PKCS12 -keystore "$t/stub-keystore.p12" \
    -storepass changeit -keypass changeit >/dev/null 2>&1
fi
