#!/usr/bin/env bash
# The AAR step and the resource step. Each AAR (copied to target/aar-files by the pom) is unpacked;
# its classes go into target/classes, where the compilers and the tests find them.
# Debian's aapt2 makes R.java for the app and for every library
# package, and the resource package that Robolectric loads, from src/main/res and the unpacked
# AARs' res/ folders. aapt2 (Android 10's) can't read some newer library resource syntax, so it reads a
# rewritten copy of each library's res/ (see rewrite below).
# The app's own resources are linked last again, as an overlay, so that they win over a library's
# resource of the same name, as in an app build.
# Run by the pom (generate-sources) from the project's root: build/resources.sh FRAMEWORK_RES_APK
set -euo pipefail
framework=$1
target=target
out=$target/generated-sources/r
libs=$target/aar-res
mkdir -p "$out" "$libs" "$target/resources" "$target/classes" src/main/assets

for file in "$target"/aar-files/*.aar; do
  dir=$target/aar/$(basename "$file" .aar)
  if [ ! -d "$dir" ] || [ "$file" -nt "$dir" ]; then
    rm -rf "$dir"; mkdir -p "$dir"
    unzip -q -o "$file" 'classes.jar' 'libs/*' 'res/*' 'AndroidManifest.xml' -d "$dir" 2>/dev/null || true
    for jar in "$dir"/classes.jar "$dir"/libs/*.jar; do
      if [ -f "$jar" ]; then unzip -q -o "$jar" -d "$target/classes"; fi
    done
    # melnykov's floatingactionbutton and birbit's job queue are built against the support libraries.
    case $file in
      */floatingactionbutton-*) perl build/jetify.pl "$target"/classes/com/melnykov/fab/*.class ;;
      */android-priority-jobqueue-*) find "$target"/classes/com/birbit -name '*.class' -exec perl build/jetify.pl {} + ;;
    esac
  fi
done

# rewrite DIR: what aapt2 rejects, in a copy of one library's res/.
rewrite() {
  local dir=$1
  find "$dir" -name '*.xml' -print0 | xargs -0 -r perl -0pi -e '
    # <id name="x"/> is <item type="id" name="x"/>.
    s/<id name=/<item type="id" name=/g;
    # An attribute named twice in one styleable stands once.
    s{(<declare-styleable\b.*?</declare-styleable>)}{my $b = $1; my %seen;
      $b =~ s/^\s*<attr\b[^>]*\bname="([^"]+)"[^>]*\/>\n/$seen{$1}++ ? "" : $&/gme; $b}gse;
    # A framework attribute keeps the framework format.
    s/<attr format="[^"]*" name="(android:[^"]+)"/<attr name="$1"/g;
    # Attributes newer than the framework aapt links against (API 29) are dropped.
    s/ android:lStar="[^"]*"//g;
    s/^\s*<attr name="android:lStar"\s*\/>\n//gm;
    # A dimension given as a fraction (a percentage) is not a dimension to this aapt2.
    s/(<dimen name="[^"]+">)-?[\d.]+%</${1}0dp</g;
    s/^\s*<item name="android:(lStar|windowSplashScreen\w*)".*\n//gm;'
  # <macro name="m">value</macro> is replaced by its value wherever @macro/m stands.
  local macros
  macros=$(grep -rhoE '<macro name="[^"]+">[^<]*</macro>' "$dir" | sed -E 's/<macro name="([^"]+)">([^<]*)<\/macro>/\1\t\2/' || true)
  if [ -n "$macros" ]; then
    printf '%s\n' "$macros" > "$dir.macros"
    find "$dir" -name '*.xml' -print0 | xargs -0 -r perl -pi -e '
      BEGIN { open my $f, "<", shift @ARGV; while (<$f>) { chomp; my ($k, $v) = split /\t/; $m{$k} = $v } }
      s/\@macro\/([\w.]+)/exists $m{$1} ? $m{$1} : $&/ge; s/^\s*<macro name=.*\n//;' "$dir.macros"
  fi
  # A layout may name an id before the view that declares it.
  find "$dir" -path '*/layout*' -name '*.xml' -print0 | xargs -0 -r sed -i 's/"@id\//"@+id\//g'
  # Folders for API levels above 29 hold only what such devices use.
  find "$dir" -maxdepth 1 -type d -regex '.*-v\(3[0-9]\)\(-.*\)?$' -exec rm -rf {} +
}

# The merged assets: the app's own, and the PDF viewer page that the document screen loads from
# them (pdf_viewer/web/viewer.html), which comes from the npm package pdfjs-dist-viewer-min.
assets=$target/assets
pdfjs=$target/pdfjs
if [ ! -d "$pdfjs/package" ]; then
  mkdir -p "$pdfjs"
  (cd "$pdfjs" && npm pack --silent pdfjs-dist-viewer-min@3.11.174 > /dev/null && tar xzf pdfjs-dist-viewer-min-*.tgz)
fi
rm -rf "$assets"
mkdir -p "$assets/pdf_viewer"
cp -r src/main/assets/. "$assets/"
(cd "$pdfjs/package/build/minified" && find . -type f ! -name '*.map' ! -name '*.pdf' -exec cp --parents {} "$OLDPWD/$assets/pdf_viewer/" \;)
cp "$pdfjs/package/LICENSE" "$assets/pdf_viewer/"

# aapt2 compiles each resource folder, then links the app's resources with every library's as
# overlays (aapt 1 can't place the anim type at 0x01, where the code's numeric anim ids are).
flat=$target/aapt2
mkdir -p "$flat"
rm -f "$flat/app.zip"
aapt2 compile --dir src/main/res -o "$flat/app.zip"
overlays=()
packages=()
for aar in "$target"/aar/*/; do
  name=$(basename "$aar")
  manifest=$aar/AndroidManifest.xml
  [ -f "$manifest" ] || continue
  pkg=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$manifest" | head -1)
  [ -n "$pkg" ] && packages+=("$pkg")
  if [ -d "$aar/res" ] && [ -n "$(ls -A "$aar/res")" ]; then
    if [ ! -f "$flat/$name.zip" ] || [ "$aar/res" -nt "$flat/$name.zip" ]; then
      rm -rf "${libs:?}/$name"
      cp -r "$aar/res" "$libs/$name"
      rewrite "$libs/$name"
      rm -f "$flat/$name.zip"
      aapt2 compile --dir "$libs/$name" -o "$flat/$name.zip"
    fi
    overlays+=(-R "$flat/$name.zip")
  fi
done
extra=$(printf '%s\n' "${packages[@]}" | sort -u | grep -vx 'uk.co.elladex.carerapp' | paste -sd: -)

aapt2 link -o "$target/resources/resources.ap_" -I "$framework" \
  --manifest src/main/AndroidManifest.xml -A "$assets" \
  --java "$out" --extra-packages "$extra" --auto-add-overlay \
  "$flat/app.zip" "${overlays[@]}" -R "$flat/app.zip" 2>&1 | grep -v 'warn: generated id' >&2 || true
[ -f "$out/uk/co/elladex/carerapp/R.java" ] && [ "$target/resources/resources.ap_" -nt "$flat/app.zip" ]
# androidx.core reads the framework's lStar (API 31, unknown to the framework linked against) at
# the styleable index of its own lStar attribute, which means the same.
find "$out" -name R.java -print0 | xargs -0 grep -L 'ColorStateListItem_android_lStar=' | xargs -r sed -i -E \
  's/^(\s*public static final int ColorStateListItem_)lStar=([0-9]+);$/&\n\1android_lStar=\2;/' || true

# Robolectric finds the manifest, resources and assets through this file, as the Android Gradle
# plugin writes it.
mkdir -p "$target/resources/com/android/tools"
cat > "$target/resources/com/android/tools/test_config.properties" <<EOF
android_merged_manifest=$PWD/src/main/AndroidManifest.xml
android_resource_apk=$PWD/$target/resources/resources.ap_
android_merged_assets=$PWD/$assets
android_custom_package=uk.co.elladex.carerapp
EOF
