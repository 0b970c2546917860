#!/usr/bin/env bash
# Run by Maven in generate-sources (see pom.xml): unpacks the AARs that copy-dependencies put in
# target/aar, puts their classes on the class path and runs Debian's aapt over the app's res and theirs,
# R into target/generated-sources/r and the resource table into target/resources.ap_.
set -e
T=${1:-target}
mkdir -p $T/classes $T/test-classes $T/generated-sources/r $T/lstar/res/values
res=()
pkgs=()
for aar in $T/aar/*.aar; do
  d=${aar%.aar}
  name=$(basename "$d")
  if ! cmp -s "$aar" "$d.unpacked"; then
    rm -rf "$d"
    mkdir -p "$d"
    unzip -q -o "$aar" -d "$d"
    out=$T/classes
    case $name in androidx.test.*) out=$T/test-classes ;; esac
    for jar in "$d"/classes.jar "$d"/libs/*.jar; do
      [ -f "$jar" ] && unzip -q -o "$jar" -d "$out"
    done
    # lifecycle-runtime 2.6 declares ids as <id name="…"/>, which aapt v1 rejects.
    [ -f "$d/res/values/values.xml" ] && sed -i 's/<id name=/<item type="id" name=/g' "$d/res/values/values.xml"
    cp "$aar" "$d.unpacked"
  fi
  if [ -d "$d/res" ]; then
    pkgs+=("$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$d/AndroidManifest.xml" | head -n 1)")
    # The old support library's attributes clash with androidx's: its R resolves to the androidx resources.
    case $name in com.android.support.*) ;; *) res+=(-S "$d/res") ;; esac
  fi
done

# androidx.core declares android:lStar (API 31), which Debian's framework-res (API 29) lacks.
cat > $T/lstar/AndroidManifest.xml <<'X'
<manifest xmlns:android="http://schemas.android.com/apk/res/android" package="android" />
X
cat > $T/lstar/res/values/values.xml <<'X'
<resources>
    <attr name="lStar" format="float" />
    <public type="attr" name="lStar" id="0x0101055c" />
</resources>
X
aapt package -f -x -M $T/lstar/AndroidManifest.xml -S $T/lstar/res -F $T/lstar.apk

assets=()
[ -d src/main/assets ] && assets=(-A src/main/assets)
aapt package -f -m --auto-add-overlay --no-version-vectors -M src/main/AndroidManifest.xml \
  -S src/main/res "${res[@]}" "${assets[@]}" \
  -I /usr/share/android-framework-res/framework-res.apk -I $T/lstar.apk \
  -J $T/generated-sources/r --extra-packages "$(IFS=:; echo "${pkgs[*]}")" -F $T/resources.ap_
