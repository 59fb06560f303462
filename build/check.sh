#!/usr/bin/env bash
# Developer check (not part of the build): compiles the given Java files with javac against the class path of
# the last `mvn generate-sources` (target/cp.txt and the AAR classes in target/classes), finding the other
# sources by -sourcepath, into a scratch folder; prints only the errors in the given files (-a: all errors).
# usage: build/check.sh [-a] File.java...
base=$(cd "$(dirname "$0")/.." && pwd)
all=0; [ "${1:-}" = "-a" ] && { all=1; shift; }
out=$(mktemp -d)
extra=""; [ -d "$base/target/kotlin-check" ] && extra=":$base/target/kotlin-check"
javac -proc:none -nowarn -encoding UTF-8 -Xmaxerrs 5000 -d "$out" \
  -cp "$(cat "$base/target/cp.txt"):$base/target/classes$extra" \
  -sourcepath "$base/src/main/java:$base/stubs:$base/target/generated-sources/aapt" "$@" > "$out.log" 2>&1
rc=$?
if [ $all = 1 ]; then cat "$out.log"; else
  python3 - "$out.log" "$@" <<'PY'
import sys, os, re
log, files = sys.argv[1], [os.path.abspath(f) for f in sys.argv[2:]]
blocks, cur = [], None
for line in open(log):
    m = re.match(r'^(/[^:]+\.java):\d+: error:', line) or re.match(r'^([^:]+\.java):\d+: error:', line)
    if m: cur = [os.path.abspath(m.group(1)), line]; blocks.append(cur)
    elif cur: cur.append(line)
mine = [b for b in blocks if b[0] in files]
for b in mine: sys.stdout.write(''.join(b[1:]))
print('%d errors in the given files, %d elsewhere' % (len(mine), len(blocks) - len(mine)))
PY
fi
rm -rf "$out" "$out.log"
