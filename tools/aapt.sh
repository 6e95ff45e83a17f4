#!/bin/bash
set -e
T=target
mkdir -p $T/classes $T/test-classes $T/generated-sources/r $T/generated-test-resources/com/android/tools
S=(); P=()
for f in $T/aar/*.aar; do
  d=${f%.aar}
  rm -rf "$d"; unzip -q -o "$f" -d "$d"
  for j in "$d"/classes.jar "$d"/libs/*.jar; do [ -f "$j" ] && { unzip -q -o "$j" -d $T/classes -x 'META-INF/*' || [ $? = 11 ]; }; done
  [ -d "$d/res" ] && [ -n "$(ls -A $d/res)" ] && S+=(-S "$d/res")
  P+=("$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$d/AndroidManifest.xml" | head -1)")
done
python3 tools/fixres.py $T/aar
# robolectric's androidx.test:monitor
M=$(find ~/.m2/repository/androidx/test/monitor -name '*.aar' | sort | tail -1); unzip -p "$M" classes.jar > $T/monitor.jar; unzip -q -o $T/monitor.jar -d $T/test-classes -x 'META-INF/*'
aapt package -f -m --auto-add-overlay -M src/main/AndroidManifest.xml -S src/main/res "${S[@]}" \
  -I /usr/share/android-framework-res/framework-res.apk -J $T/generated-sources/r \
  --extra-packages "$(IFS=:; echo "com.paytm.pgsdk:com.facebook:${P[*]}" | tr -s ':')" -F $T/resources.ap_
cat > $T/generated-test-resources/com/android/tools/test_config.properties <<P
android_merged_manifest=$PWD/src/main/AndroidManifest.xml
android_resource_apk=$PWD/$T/resources.ap_
android_custom_package=com.cydanix.mishrajitechnical
P
# the stand-in JNI library "keys" from stubs/keys/*.c, found through -Djava.library.path=target/native
JH=$(dirname "$(dirname "$(readlink -f "$(command -v javac)")")")
mkdir -p $T/native
for c in stubs/keys/*.c; do [ -f "$c" ] || continue; gcc -shared -fPIC -I"$JH/include" -I"$JH/include/linux" -o "$T/native/lib$(basename "${c%.c}").so" "$c"; done
# the stand-in backend's https certificate, for every host the app names (tools/hosts)
if [ ! -f $T/standin.jks ]; then
  SAN=$(awk '{printf "%sdns:%s", (NR>1?",":""), $2}' tools/hosts)
  keytool -genkeypair -alias standin -keyalg RSA -keysize 2048 -validity 3650 -dname "CN=stand-in backend" \
    -ext "SAN=$SAN" -keystore $T/standin.jks -storepass standin -keypass standin -noprompt
fi
