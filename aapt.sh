# Run by Maven (generate-sources). Unpacks the AARs that Maven copied to target/aar, puts their classes
# into target/classes (so they are on every class path), runs aapt: app R.java -> target/generated-sources/r,
# library R classes -> compiled into target/classes, resources -> target/app.ap_ (read by Robolectric).
set -e
T=${1:-target}; S=; P=; APP=com.example.waterbudjetapp
rm -rf $T/aar-x $T/r-all; mkdir -p $T/aar-x $T/classes $T/r-all $T/test-classes/com/android/tools
for a in $T/aar/*.aar; do
  d=$T/aar-x/$(basename $a .aar); unzip -q -o $a -d $d
  if [ -f $d/classes.jar ]; then unzip -q -o $d/classes.jar -d $T/classes; fi   # keep META-INF: *.kotlin_module
  if [ ! -s $d/R.txt ]; then continue; fi
  # aapt 1 vs AARs built by aapt2: declare every id of R.txt, turn <id name=> into <item type="id">,
  # drop format= from android: attrs in declare-styleable
  mkdir -p $d/res/values
  awk 'BEGIN{print "<resources>"} $2=="id"{print "<item type=\"id\" name=\""$3"\"/>"} END{print "</resources>"}' $d/R.txt > $d/res/values/rtxt_ids.xml
  find $d/res -path '*/values*' -name '*.xml' | xargs sed -i -e 's/<id name=/<item type="id" name=/g' \
    -e 's/<attr format="[^"]*" name="android:/<attr name="android:/g'
  S="$S -S $d/res"; P="$P:$(sed -n 's/.*package="\([^"]*\)".*/\1/p' $d/AndroidManifest.xml)"
done
aapt package -f -m --auto-add-overlay --extra-packages ${P#:} -M src/main/AndroidManifest.xml -S src/main/res $S \
  -I /usr/share/android-framework-res/framework-res.apk -J $T/r-all -F $T/app.ap_
A=$(echo $APP | tr . /); mkdir -p $T/generated-sources/r/$A; mv $T/r-all/$A/R.java $T/generated-sources/r/$A/
javac -nowarn -d $T/classes $(find $T/r-all -name R.java)
printf 'android_merged_manifest=%s\nandroid_resource_apk=%s\nandroid_custom_package=%s\n' \
  "$PWD/src/main/AndroidManifest.xml" "$(cd $T && pwd)/app.ap_" $APP > $T/test-classes/com/android/tools/test_config.properties
