#!/usr/bin/env bash
# Build step run by Maven (generate-sources): puts the AARs' classes on the class path and links the
# app's resources with the AARs' resources through Debian's aapt into R.java and target/resources.ap_.
set -euo pipefail
cd "$(dirname "$0")/.."
T=target
GEN=$T/generated-sources/aapt
AARS=$T/aars
FRAMEWORK=/usr/share/android-framework-res/framework-res.apk
PKG=com.zenlero.root.zenlero_android
mkdir -p $AARS $T/classes $GEN
rm -rf $T/app-sources   # refilled by maven-resources-plugin with the files that are built

res_dirs=()
old_dirs=()
packages=()
IFS=":" read -r -a aar_list < $T/aar-classpath.txt || true
for aar in "${aar_list[@]}"; do
  name=$(basename "$aar" .aar)
  dir=$AARS/$name
  if [ ! -d "$dir" ]; then
    mkdir -p "$dir"
    unzip -q -o "$aar" -d "$dir"
    # aapt v1 can't read some aapt2-era resources: patch the unpacked copy
    if [ -d "$dir/res" ]; then
      find "$dir/res" -name '*.xml' -path '*values*' -print0 | xargs -0 -r sed -i -E \
        -e 's|<id name="([^"]+)"\s*/>|<item type="id" name="\1"/>|g' \
        -e '/android:lStar/d'
      find "$dir/res" -name '*.xml' -path '*values*' -print0 | xargs -0 -r perl -0pi -e \
        's{(<declare-styleable[^>]*>.*?</declare-styleable>)}{ my $b=$1; $b =~ s/(<attr name="android:[^"]+")\s+format="[^"]*"/$1/g; $b =~ s/<attr\s+format="[^"]*"\s+(name="android:)/<attr $1/g; $b }gse'
      find "$dir/res" -name '*.xml' -path '*layout*' -print0 | xargs -0 -r sed -i -e 's|"@id/|"@+id/|g'
    fi
  fi
  [ -f "$dir/classes.jar" ] && unzip -q -o "$dir/classes.jar" -d $T/classes -x 'META-INF/*' 2>/dev/null
  if [ -d "$dir/libs" ]; then for j in "$dir"/libs/*.jar; do [ -f "$j" ] && unzip -q -o "$j" -d $T/classes -x 'META-INF/*' 2>/dev/null; done; fi
  if [ -d "$dir/res" ] && [ -n "$(ls -A "$dir/res")" ]; then
    case "$aar" in
      */com/android/support/*|*/android/arch/*)
        # old support AARs redefine AndroidX attrs: link only their non-values resources, last
        od=$dir/res-novalues
        if [ ! -d "$od" ]; then
          mkdir -p "$od"
          for d in "$dir"/res/*; do case "$(basename "$d")" in values*) ;; *) cp -r "$d" "$od/";; esac; done
        fi
        [ -n "$(ls -A "$od")" ] && old_dirs+=("-S" "$od")
        ;;
      *) res_dirs+=("-S" "$dir/res") ;;
    esac
  fi
  if [ -s "$dir/R.txt" ]; then
    p=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$dir/AndroidManifest.xml" | head -1)
    [ -n "$p" ] && packages+=("$p")
  fi
done

extra=$(printf '%s\n' "${packages[@]}" | sort -u | grep -v "^$PKG\$" | paste -sd: -)
assets=()
[ -d src/main/assets ] && assets=(-A src/main/assets)
rm -rf "$GEN" && mkdir -p "$GEN"
if ! aapt package -f -m --auto-add-overlay -M src/main/AndroidManifest.xml \
  -S src/main/res "${res_dirs[@]}" "${old_dirs[@]}" \
  -I $FRAMEWORK -J "$GEN" --extra-packages "$extra" -F $T/resources.ap_ "${assets[@]}" > $T/aapt.log 2>&1; then
  cat $T/aapt.log
  exit 1
fi
grep -v '^nothing matches overlay file' $T/aapt.log || true

# strip aapt's javadoc (javac is much faster without it); alias the API 31 attr that was dropped
find "$GEN" -name R.java -print0 | xargs -0 perl -0pi -e 's{/\*\*.*?\*/}{}gs; s{\n\s*\n}{\n}g'
find "$GEN" -name R.java -print0 | xargs -0 perl -pi -e \
  's{(public static final int ColorStateListItem_lStar\s*=\s*(\d+);)}{$1 public static final int ColorStateListItem_android_lStar=$2;}'

mkdir -p "$GEN/${PKG//.//}"
cat > "$GEN/${PKG//.//}/BuildConfig.java" <<EOF
package $PKG;

public final class BuildConfig {
  public static final boolean DEBUG = false;
  public static final String APPLICATION_ID = "$PKG";
  public static final String BUILD_TYPE = "release";
  public static final int VERSION_CODE = 1;
  public static final String VERSION_NAME = "1.0";
}
EOF
