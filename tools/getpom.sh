#!/bin/bash
# usage: getpom.sh g:a:v ...   downloads poms (no transitive) into local repo
cd /tmp || exit 1  # away from any project pom
for c in "$@"; do echo "$c"; done | xargs -P 3 -I{} sh -c 'mvn -q -B -o dependency:get -Dartifact={}:pom -Dtransitive=false >/dev/null 2>&1 || mvn -q -B -U dependency:get -Dartifact={}:pom -Dtransitive=false >/dev/null 2>&1 || echo "MISSING {}" >&2'
