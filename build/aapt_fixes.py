"""Resource fixes for Debian's aapt v1, run by build/resources.sh.

argv: <folder of the AARs' res copies> <the app's R.java> <src/main/res> <folder for the app's res copy>
1. The AARs' res: <id name> as <item type="id">, no format on a redefined android: attr, no android:lStar
   (API 31), no repeated attr in a styleable, "@+id/" for forward references in layouts.
2. The app's res copied, with values/public.xml pinning each resource that exists to the id of R.java,
   and every R.id declared, so that R.java stays the app's R.
"""
import glob
import os
import re
import shutil
import sys

libs, r_java, res, out = sys.argv[1:5]


def dedupe(m):
    seen, lines = set(), []
    for line in m.group(0).split('\n'):
        k = re.search(r'<attr name="([^"]+)"\s*/>', line)
        if k:
            if k.group(1) in seen:
                continue
            seen.add(k.group(1))
        lines.append(line)
    return '\n'.join(lines)


for f in glob.glob(libs + '/*/values*/*.xml'):
    s = o = open(f).read()
    s = re.sub(r'<id name="([^"]+)"\s*/>', r'<item type="id" name="\1"/>', s)
    s = re.sub(r'<attr format="[^"]*" name="android:', '<attr name="android:', s)
    s = re.sub(r'.*android:lStar.*\n', '', s)
    s = re.sub(r'<declare-styleable.*?</declare-styleable>', dedupe, s, flags=re.S)
    if s != o:
        open(f, 'w').write(s)
for f in glob.glob(libs + '/*/layout*/*.xml'):
    s = o = open(f).read()
    s = s.replace('"@id/', '"@+id/')
    if s != o:
        open(f, 'w').write(s)

shutil.rmtree(out, ignore_errors=True)
if os.path.isdir(res):
    shutil.copytree(res, out)
os.makedirs(out + '/values', exist_ok=True)

# what the app's res defines, by type and name (names with '.' compared as R spells them, with '_')
defined = {}
for d in glob.glob(out + '/*/'):
    kind = os.path.basename(d.rstrip('/')).split('-')[0]
    for f in os.listdir(d):
        if kind != 'values':
            defined[(kind, f.split('.')[0])] = f.split('.')[0]
            continue
        s = open(d + f).read()
        for tag, name in re.findall(r'<(string|color|dimen|style|attr|bool|integer|plurals|string-array|integer-array|array)\s[^>]*?name="([^"]+)"', s):
            kind2 = 'array' if tag.endswith('array') else tag
            defined[(kind2, name.replace('.', '_'))] = name
        for kind2, name in re.findall(r'<item\s[^>]*?type="([^"]+)"[^>]*?name="([^"]+)"', s):
            defined[(kind2, name)] = name
        for name, kind2 in re.findall(r'<item\s[^>]*?name="([^"]+)"[^>]*?type="([^"]+)"', s):
            defined[(kind2, name)] = name

src = open(r_java).read()
public, ids = [], []
for kind, body in re.findall(r'public static final class (\w+) \{(.*?)\n    \}', src, flags=re.S):
    if kind == 'styleable':
        continue
    for name, value in re.findall(r'public static int (\w+) = (\d+);', body):
        if kind == 'id':
            ids.append('  <item type="id" name="%s"/>' % name)
        elif (kind, name) not in defined:
            continue
        name = defined.get((kind, name), name)
        public.append('  <public type="%s" name="%s" id="0x%08x"/>' % (kind, name, int(value)))
with open(out + '/values/public.xml', 'w') as f:
    f.write('<?xml version="1.0" encoding="utf-8"?>\n<resources>\n' + '\n'.join(ids + public) + '\n</resources>\n')
