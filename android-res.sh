#!/bin/bash
# Called by exec-maven-plugin (generate-sources) from the project dir, after
# dependency:copy-dependencies has put every AAR under target/aar/<scope>/.
#  0. src/main/java, less the out-list of README.md (section "Files out of the build"),
#     and the stand-ins of stubs/ are copied to target/built-sources, which Kotlin and Java compile;
#  1. each AAR's classes.jar (+ libs/*.jar) is extracted into target/classes
#     (test-scope AARs such as androidx.test:monitor into target/test-classes);
#  2. Debian's aapt compiles src/main/res + the AARs' res into target/resources.ap_
#     and writes R.java for the app, for the packages given as $1 (a:b:c) and for
#     every AAR package that has resources;
#  3. target/test-classes/com/android/tools/test_config.properties tells Robolectric
#     where the manifest and the resource apk are;
#  4. gcc builds the stand-in of EncodeUtils' native library (stubs/native) into target/native;
#  5. ARouter's annotation processor (copied to target/processor by Maven) is unpacked, and its
#     support-library fragment type is renamed to AndroidX's, as Jetifier does in a Gradle build
#     (packed again as target/processor/arouter-compiler-androidx.jar, for kapt);
#     so are the support library's ActivityCompat, through which arouter-api starts activities,
#     and Fragment, the type of the routed fragments that it hands out.
set -euo pipefail
shopt -s nullglob
T=$PWD/target X=$PWD/target/aar/x GEN=$PWD/target/generated-sources/r SRC=$PWD/target/built-sources
PKGS=${1:-}
rm -rf "$X" "$GEN" "$SRC"; mkdir -p "$X" "$GEN" "$SRC" "$T/classes" "$T/test-classes/com/android/tools"
sed -n '/^## Files out of the build/,/^## /s/^- `\([^`]*\)`.*/\1/p' README.md > "$T/out-list.txt"
DIRS=$(grep -s '/$' "$T/out-list.txt" | sed 's/[.]/\\./g' | paste -sd"|" -) || true
(cd src/main/java && find . -type f \( -name '*.java' -o -name '*.kt' \) | sed 's|^\./||' |
  grep -v -F -x -f "$T/out-list.txt" | grep -v -E "^(${DIRS:-//})" | tar -cf - -T - | tar -xf - -C "$SRC")
[ -d stubs ] && cp -r stubs/. "$SRC"
RES=()
for aar in "$T"/aar/*/*.aar; do
  x=$X/$(basename "$aar" .aar); unzip -qo "$aar" -d "$x"
  out=$T/classes; [[ $aar == "$T/aar/test/"* ]] && out=$T/test-classes
  for j in "$x"/classes.jar "$x"/libs/*.jar; do unzip -qo "$j" -d "$out"; done
  if [ -d "$x/res" ]; then
    # aapt (v1, Android 10) does not know aapt2's <id name="..."/>
    # nor strings with several non-positional %s that aapt2 lets pass
    find "$x/res" -path '*/values*/*.xml' -exec sed -i -E -e 's#<id (name="[^"]*")\s*/>#<item type="id" \1/>#g' \
      -e '/<string name="[^"]*">[^<]*%s[^<]*%s/ s/<string name=/<string formatted="false" name=/' {} +
    RES+=(-S "$x/res")
  fi
  [ -s "$x/R.txt" ] && PKGS+=:$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$x/AndroidManifest.xml" | head -1)
done
aapt package -f -m --auto-add-overlay -M src/main/AndroidManifest.xml \
  -I /usr/share/android-framework-res/framework-res.apk -S src/main/res "${RES[@]}" \
  --extra-packages "${PKGS#:}" -J "$GEN" -F "$T/resources.ap_"
printf 'android_merged_manifest=%s\nandroid_resource_apk=%s\n' "$PWD/src/main/AndroidManifest.xml" \
  "$T/resources.ap_" > "$T/test-classes/com/android/tools/test_config.properties"
JDK=${JAVA_HOME:-$(dirname "$(dirname "$(readlink -f "$(command -v javac)")")")}
mkdir -p "$T/native"
gcc -shared -fPIC -O2 -I"$JDK/include" -I"$JDK/include/linux" stubs/native/encode.c -o "$T/native/lib.so"
P=$T/processor/arouter-compiler
rm -rf "$P"; unzip -qo "$T/processor/arouter-compiler.jar" -d "$P"
# a class file's UTF-8 constant is its 2-byte length, then its bytes
grep -rlZ --include=*.class 'android.support.v4.app.Fragment' "$P" | xargs -0 -r \
  perl -0777 -pi -e 's/\x00\x1fandroid\.support\.v4\.app\.Fragment/\x00\x1eandroidx.fragment.app.Fragment/g'
# kapt takes processors from Maven coordinates only: Maven installs this jar next (install-file)
"$JDK/bin/jar" cf "$T/processor/arouter-compiler-androidx.jar" -C "$P" .
grep -rlZ --include=*.class 'android/support/v4/app/' "$T/classes/com/alibaba" | xargs -0 -r \
  perl -0777 -pi -e 's#\x00\x25android/support/v4/app/ActivityCompat#\x00\x20androidx/core/app/ActivityCompat#g;
    s#\x00\x1fandroid/support/v4/app/Fragment#\x00\x1eandroidx/fragment/app/Fragment#g'
