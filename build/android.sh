#!/usr/bin/env bash
# Android resources for the Maven build: unpacks the AARs that maven-dependency-plugin copied to
# <build>/aars (their classes into <build>/classes, their res for aapt), then runs Debian's aapt over
# src/main/res and the AARs' res. Out: <build>/app.ap_ (the binary resources Robolectric loads) and
# <build>/generated-r (R classes of the AARs' packages; the project's own R classes are committed).
set -euo pipefail
cd "$(dirname "$0")/.."
out=${1:-target}
mkdir -p "$out/aar-x" "$out/classes"
pkgs=()
res=()
for aar in "$out"/aars/*.aar; do
  name=$(basename "$aar" .aar)
  dir="$out/aar-x/$name"
  if [ ! -f "$dir/.done" ]; then
    rm -rf "$dir" && mkdir -p "$dir"
    unzip -qo "$aar" -d "$dir"
    for jar in "$dir"/classes.jar "$dir"/libs/*.jar; do
      if [ -f "$jar" ]; then unzip -qo "$jar" -d "$out/classes"; fi
    done
    rm -f "$out/classes/module-info.class" "$out/classes"/META-INF/*.SF "$out/classes"/META-INF/*.RSA "$out/classes"/META-INF/*.DSA
    if [ -d "$dir/res" ]; then python3 build/fix-res.py "$dir/res"; fi
    touch "$dir/.done"
  fi
  if [ -d "$dir/res" ] && [ -n "$(ls -A "$dir/res")" ]; then
    res+=(-S "$dir/res")
    pkgs+=("$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$dir/AndroidManifest.xml" | head -1)")
  fi
done
rm -rf "$out/generated-r" && mkdir -p "$out/generated-r"
assets=()
[ -d src/main/assets ] && assets=(-A src/main/assets)
# One R class for the whole table (package aar.res); each AAR package's R extends its nested
# classes, so the AARs' compiled code finds its fields there (the JVM looks fields up in superclasses).
aapt package -f -m --auto-add-overlay --no-version-vectors -M src/main/AndroidManifest.xml -S src/main/res "${res[@]}" "${assets[@]}" \
  -I /usr/share/android-framework-res/framework-res.apk -J "$out/generated-r" --custom-package aar.res -F "$out/app.ap_"
base="$out/generated-r/aar/res/R.java"
sed -i 's/public static final class/public static class/' "$base"
kinds=$(sed -n 's/^    public static class \([a-z]*\) {/\1/p' "$base")
for pkg in $(printf '%s\n' "${pkgs[@]}" | sort -u); do
  dir="$out/generated-r/${pkg//.//}"
  mkdir -p "$dir"
  { echo "package $pkg;"; echo "public final class R {"
    for k in $kinds; do echo "  public static final class $k extends aar.res.R.$k {}"; done
    echo "}"; } > "$dir/R.java"
done
# The project's own R classes are the committed ones.
rm -rf "$out/generated-r/cn/pelvidor" "$out/generated-r/cn/telveza"
