#!/usr/bin/env bash
# Makes every Android library (AAR) in this project's dependency graph resolvable as a plain jar:
# for each G:A:V that Maven reports missing as a jar, fetch G:A:V.aar and install its classes.jar
# next to it as A-V.jar in the local repository. Together with .mvn/aar-handler (type aar -> .jar)
# Maven then puts all AAR classes on the compile/test class paths. Idempotent; ~2 Maven runs.
set -euo pipefail
cd "$(dirname "$0")/.."
MVN=(mvn -B -ntp -Dstyle.color=never)
repo=$("${MVN[@]}" -q help:evaluate -Dexpression=settings.localRepository -DforceStdout | sed "s/\x1b\[[0-9;]*m//g")
for round in 1 2 3 4 5; do
  if out=$("${MVN[@]}" org.apache.maven.plugins:maven-dependency-plugin:3.8.1:resolve 2>&1); then
    echo "aar-bootstrap: all dependencies resolve (round $round)"; exit 0
  fi
  missing=$(sed -E 's/for (project )?[^ ]*//g' <<<"$out" | grep -oE '[A-Za-z0-9_.-]+:[A-Za-z0-9_.-]+:jar:[A-Za-z0-9_.+-]+' | sort -u || true)
  if [ -z "$missing" ]; then echo "$out" | tail -40; exit 1; fi
  echo "aar-bootstrap: round $round: $(wc -w <<<"$missing") artifacts to install from AARs"
  # Fetch the .aar files from a scratch project outside this tree (so .mvn/ does not apply).
  tmp=$(mktemp -d)
  {
    echo '<project><modelVersion>4.0.0</modelVersion><groupId>x</groupId><artifactId>aarfetch</artifactId><version>1</version><dependencies>'
    for m in $missing; do IFS=: read -r g a _ v <<<"$m"
      echo "<dependency><groupId>$g</groupId><artifactId>$a</artifactId><version>$v</version><type>aar</type><exclusions><exclusion><groupId>*</groupId><artifactId>*</artifactId></exclusion></exclusions></dependency>"
    done
    echo '</dependencies></project>'
  } > "$tmp/pom.xml"
  (cd "$tmp" && "${MVN[@]}" -q -U -Dmaven.repo.local="$repo" dependency:resolve) || { echo "aar-bootstrap: cannot fetch AARs:"; echo "$missing"; exit 1; }
  for m in $missing; do IFS=: read -r g a _ v <<<"$m"
    d="$repo/${g//.//}/$a/$v"; x="$tmp/x/$a"; mkdir -p "$x"
    (cd "$x" && jar xf "$d/$a-$v.aar" classes.jar)
    if [ -f "$x/classes.jar" ]; then cp "$x/classes.jar" "$d/$a-$v.jar"; else (cd "$x" && jar cf "$d/$a-$v.jar" -C "$x" .); fi
    rm -f "$d/$a-$v.jar.lastUpdated"
  done
  rm -rf "$tmp"
done
echo "aar-bootstrap: still unresolved after 5 rounds"; exit 1
