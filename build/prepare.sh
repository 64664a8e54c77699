#!/usr/bin/env bash
# Runs before Maven (README's build command, .ci/run). Maven never puts an AAR on a class path, and many Google POMs
# name AARs without their type, so for each AAR in build/aars.txt this installs its classes.jar as a jar "twin" beside
# the AAR in the local repository, under the same coordinates and with the real POM: the AARs then resolve like jars.
# The libraries of build/jetified.txt were built for the old support library; their twins are rewritten to AndroidX
# by Jetifier (build/Jetify.java), and a rewritten copy of each is kept as A-V-jetified.aar (or the classifier jar
# "jetified" for a plain jar) beside the original.
set -euo pipefail
cd "$(dirname "$0")"
REPO=${MAVEN_REPO:-$HOME/.m2/repository}
T=../target/prepare
JETIFIER=com.android.tools.build.jetifier:jetifier-processor:1.0.0-beta10

path() { IFS=: read -r g a v <<< "$1"; echo "$REPO/${g//.//}/$a/$v/$a-$v"; }
todo=()
for c in $(grep -v '^#' aars.txt); do
  if [ ! -f "$(path "$c").jar" ]; then todo+=("$c:aar"); fi
done
for c in $(grep -v '^#' jetified.txt); do
  IFS=: read -r g a v t <<< "$c"
  if [ "$t" = jar ] && [ ! -f "$(path "$g:$a:$v")-jetified.jar" ]; then todo+=("$c"); fi
  if [ "$t" = aar ] && [ ! -f "$(path "$g:$a:$v")-jetified.aar" ]; then todo+=("$c"); fi
done
[ ${#todo[@]} -eq 0 ] && exit 0

# one Maven run fetches every missing AAR (without its dependencies) and Jetifier
mkdir -p "$T"
{
  echo '<project><modelVersion>4.0.0</modelVersion><groupId>prepare</groupId><artifactId>aars</artifactId><version>1</version><dependencies>'
  for c in "${todo[@]}" "$JETIFIER:jar"; do
    IFS=: read -r g a v t <<< "$c"
    ex='<exclusions><exclusion><groupId>*</groupId><artifactId>*</artifactId></exclusion></exclusions>'
    [ "$g:$a:$v" = "$JETIFIER" ] && ex=''
    echo "<dependency><groupId>$g</groupId><artifactId>$a</artifactId><version>$v</version><type>$t</type>$ex</dependency>"
  done
  echo '</dependencies></project>'
} > "$T/pom.xml"
mvn -B -q -f "$T/pom.xml" -Dmaven.repo.local="$REPO" dependency:build-classpath -Dmdep.outputFile=classpath.txt
JCP=$(tr ':' '\n' < "$T/classpath.txt" | grep '\.jar$' | paste -sd: -)

for c in "${todo[@]}"; do
  IFS=: read -r g a v t <<< "$c"
  p=$(path "$g:$a:$v")
  if [ "$t" = jar ]; then
    java -cp "$JCP" Jetify.java "$p.jar" "$p-jetified.jar"
    continue
  fi
  aar=$p.aar
  if grep -qx "$g:$a:$v:aar" jetified.txt; then
    java -cp "$JCP" Jetify.java "$p.aar" "$p-jetified.aar"
    aar=$p-jetified.aar
  fi
  x=$(mktemp -d)
  unzip -q -o "$aar" classes.jar -d "$x" || true
  if [ ! -f "$x/classes.jar" ]; then (cd "$x" && echo "AAR without classes" > EMPTY && jar cf classes.jar EMPTY); fi
  cp "$x/classes.jar" "$p.jar"
  echo "$a-$v.jar>=" >> "$(dirname "$p")/_remote.repositories"
  rm -rf "$x"
done
echo "prepare.sh: ${#todo[@]} artifacts made ready"
