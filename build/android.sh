#!/usr/bin/env bash
# Runs in Maven's initialize phase (exec-maven-plugin). Maven puts no AAR on a class path, so this
# unpacks the AARs that maven-dependency-plugin copied, links the app's and the AARs' resources
# with aapt (ids pinned by res/values/public.xml, checked against the committed R.java), and
# writes the class paths to target/aar/android.properties for kotlinc, javac and Surefire.
set -euo pipefail
cd "$(dirname "$0")/.."
B=$(realpath -m "${1:-target}")   # Maven's build directory
T=$B/aar
FRAMEWORK=/usr/share/android-framework-res/framework-res.apk
APP_PACKAGE=my.com.mellevex.aboveconnect

# Stale-build trap: the Dagger pass is skipped when its sources are unchanged, and javac may pick
# an old generated component from its source path.
rm -rf "$B/generated-sources/dagger" "$B/generated-sources/aapt"
rm -f "$B"/classes/my/com/mellevex/aboveconnect/Dagger*.class \
      "$B"/classes/my/com/mellevex/aboveconnect/Hilt_AboveConnectApplication*.class \
      "$B"/classes/my/com/mellevex/aboveconnect/AboveConnectApplication_HiltComponents*.class
rm -rf "$B/maven-status/maven-compiler-plugin/compile/dagger-component"

# Each AAR once: classes.jar and libs/*.jar, res/ (with aapt v1's quirks mended), its manifest.
for aar in "$T"/all/*.aar; do
  name=$(basename "$aar" .aar)
  dir=$T/x/$name
  [ -f "$dir/.done" ] && continue
  rm -rf "$dir"; mkdir -p "$dir"
  unzip -q -o "$aar" -d "$dir" 'classes.jar' 'libs/*' 'res/*' 'AndroidManifest.xml' 2>/dev/null || true
  if [ -d "$dir/res" ]; then
    # aapt v1 rejects <id name=…/>; Debian's framework (API 29) lacks android:lStar.
    { grep -rl '<id name=\|android:lStar' "$dir/res" 2>/dev/null || true; } | while read -r f; do
      sed -i -e 's/<id name=\("[^"]*"\)\( *\/>\)/<item type="id" name=\1\2/g' \
             -e 's/<attr name="android:lStar" *\/>/<attr name="android_lStar" format="float"\/>/g' \
             -e 's/android:lStar/android_lStar/g' "$f"
    done
  fi
  touch "$dir/.done"
done

jars_of() { # the class jars of the AARs in a folder, one per line
  for aar in "$1"/*.aar; do
    dir=$T/x/$(basename "$aar" .aar)
    [ -f "$dir/classes.jar" ] && echo "$dir/classes.jar"
    ls "$dir"/libs/*.jar 2>/dev/null || true
  done
}
main_jars=$(jars_of "$T/main" | paste -sd:)
all_jars=$(jars_of "$T/all" | paste -sd:)

# The manifest aapt links: the app's, plus the test-only activities that the AARs declare
# (ui-test-manifest's ComponentActivity, androidx.test core's activity invoker).
python3 - "$T" <<'PY'
import re, sys, glob
t = sys.argv[1]
app = open("src/main/AndroidManifest.xml").read()
extra = []
for pat in ("androidx.compose.ui.ui-test-manifest-*", "androidx.test.core-*"):
    for m in glob.glob(f"{t}/x/{pat}/AndroidManifest.xml"):
        extra += re.findall(r"<activity\b[^>]*?/>|<activity\b.*?</activity>", open(m).read(), re.S)
open(f"{t}/AndroidManifest.xml", "w").write(app.replace("</application>", "\n".join(extra) + "\n    </application>"))
PY

res_args=(-S src/main/res)
packages=()
for aar in "$T"/all/*.aar; do
  dir=$T/x/$(basename "$aar" .aar)
  if [ -d "$dir/res" ] && [ -n "$(ls -A "$dir/res")" ]; then
    res_args+=(-S "$dir/res")
    packages+=("$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$dir/AndroidManifest.xml" | head -1)")
  fi
done
extra_packages=$(printf "%s\n" "${packages[@]}" | grep . | sort -u | paste -sd:)
mkdir -p "$B/generated-sources/aapt"
aapt package -f -m --auto-add-overlay --no-version-vectors -M "$T/AndroidManifest.xml" "${res_args[@]}" \
  -I "$FRAMEWORK" -F "$T/resources.ap_" -J "$B/generated-sources/aapt" --extra-packages "$extra_packages"

# The committed R.java is compiled; aapt's copy of it only checks that the ids agree.
generated=$B/generated-sources/aapt/${APP_PACKAGE//.//}/R.java
python3 - "$generated" "src/main/java/${APP_PACKAGE//.//}/R.java" <<'PY'
import re, sys
def ids(path):
    out, kind = {}, None
    for line in open(path):
        m = re.search(r"class (\w+)", line)
        if m: kind = m.group(1)
        m = re.search(r"int (\w+)\s*=\s*(0x[0-9a-fA-F]+)", line)
        if m: out[(kind, m.group(1))] = int(m.group(2), 16)
    return out
aapt, committed = ids(sys.argv[1]), ids(sys.argv[2])
bad = [f"R.{k}.{n}: R.java {v:#x}, aapt {aapt.get((k, n), 0):#x}" for (k, n), v in committed.items() if aapt.get((k, n)) != v]
if bad:
    sys.exit("R.java ids differ from aapt's:\n" + "\n".join(bad[:40]))
PY
rm "$generated"

# Robolectric finds the resources (and the manifest) through this file on the test class path.
mkdir -p "$T/test-config/com/android/tools"
echo "android_resource_apk=$T/resources.ap_" > "$T/test-config/com/android/tools/test_config.properties"

{
  echo "android.main.classpath=$(cat "$T/main-jars.classpath"):$main_jars"
  echo "android.test.classpath=$(cat "$T/test-jars.classpath"):$all_jars"
  echo "android.test.additional=$(echo "$all_jars" | tr : ,),$T/test-config"
} > "$T/android.properties"
