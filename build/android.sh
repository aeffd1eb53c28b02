#!/usr/bin/env bash
# Run by Maven at generate-sources: puts the classes of the AARs in target/aar on the class path,
# builds R and a resource package from their res/ with aapt2, tells Robolectric where those are,
# and compiles the stand-in runtime's JNI library from stubs/native.
# Arguments: the android-all jar, the JDK's home, the library to build.
set -euo pipefail
android_jar=$1 java_home=$2 library=$3
target=target
rm -rf "$target/aar-res" "$target/generated-sources/r"
mkdir -p "$target/classes" "$target/aar-res" "$target/generated-sources/r" "$target/test-classes/com/android/tools"
packages=() overlays=()
for aar in "$target"/aar/*.aar; do
	name=$(basename "$aar" .aar)
	unpacked="$target/aar-res/$name"
	mkdir -p "$unpacked"
	(cd "$unpacked" && "$java_home/bin/jar" xf "$OLDPWD/$aar" classes.jar AndroidManifest.xml res)
	if [ -f "$unpacked/classes.jar" ]; then
		(cd "$target/classes" && "$java_home/bin/jar" xf "$OLDPWD/$unpacked/classes.jar")
	fi
	packages+=("$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$unpacked/AndroidManifest.xml" | head -n 1)")
	if [ -d "$unpacked/res" ]; then
		aapt2 compile --dir "$unpacked/res" -o "$unpacked/res.zip"
		overlays+=(-R "$unpacked/res.zip")
	fi
done
aapt2 link -I "$android_jar" --manifest src/main/AndroidManifest.xml --auto-add-overlay "${overlays[@]}" \
	--extra-packages "$(IFS=:; echo "${packages[*]}")" --java "$target/generated-sources/r" -o "$target/resources.ap_"
cat > "$target/test-classes/com/android/tools/test_config.properties" <<PROPERTIES
android_merged_manifest=$PWD/src/main/AndroidManifest.xml
android_resource_apk=$PWD/$target/resources.ap_
android_custom_package=torvetec.peers
PROPERTIES
gcc -shared -fPIC -O2 -Wall -I"$java_home/include" -I"$java_home/include/linux" stubs/native/runtime.c -o "$library"
