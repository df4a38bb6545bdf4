#!/bin/bash
# Run by the pom: AARs' classes to target/classes; src/main/java, stubs/ and R to target/src.
set -e
cd target
rm -rf src && mkdir -p classes src
cp -r ../src/main/java/. ../stubs/. src
for aar in dependency/*.aar; do
  dir=${aar%.aar}
  mkdir -p $dir
  (cd $dir && jar xf ../../$aar && cd ../../classes && jar xf ../$dir/classes.jar)
  if [ -d $dir/res ]; then
    res="$res -S $dir/res"
    packages="$packages:$(sed -n 's/.*package="\([^"]*\)".*/\1/p' $dir/AndroidManifest.xml)"
  fi
done
aapt package -f -m --auto-add-overlay -M ../src/main/AndroidManifest.xml -I /usr/share/android-framework-res/framework-res.apk \
  -S ../src/main/res $res -J src -F resources.ap_ --extra-packages ${packages#:}
