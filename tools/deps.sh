#!/bin/bash
# Regenerates the flat dependency list of pom.xml (between the LOCK markers) from tools/top.txt,
# tools/top-test.txt and tools/pins.txt: main closure at compile scope, test-only entries at test scope.
set -euo pipefail
cd "$(dirname "$0")/.."
R=${M2:-$HOME/.m2/repository}
main=$(python3 tools/lockgen.py tools/top.txt tools/pins.txt "$R" 2>/dev/null)
all=$(cat tools/top.txt tools/top-test.txt | python3 tools/lockgen.py /dev/stdin tools/pins.txt "$R" 2>/dev/null)
key() { sed -n 's/^ *<dependency><groupId>\([^<]*\)<\/groupId><artifactId>\([^<]*\)<.*/\1:\2/p'; }
mainkeys=$(echo "$main" | key)
out=$(echo "$all" | while IFS= read -r l; do
  k=$(echo "$l" | key)
  if grep -qxF "$k" <<<"$mainkeys"; then echo "$l"; else echo "$l" | sed 's#</version>#</version><scope>test</scope>#; s#</type>#</type>#'; fi
done)
python3 - "$out" <<'PY'
import re, sys
pom = open('pom.xml').read()
new = re.sub(r'(<!-- LOCK -->\n).*?(\s*<!-- /LOCK -->)', lambda m: m.group(1) + sys.argv[1] + m.group(2), pom, flags=re.S)
open('pom.xml', 'w').write(new)
PY
