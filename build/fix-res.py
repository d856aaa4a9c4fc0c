"""Rewrites an AAR's res/ folder into what Debian's aapt 1 reads: <id> tags in values files become
<item type="id">, android:lStar goes, aapt2's <macro> values are put in place of their @macro/
references, and android: attributes lose the format that only aapt2 lets a library redeclare."""
import os, re, shutil, sys

root = sys.argv[1]
# Debian's framework-res is API 29: folders for API 30 and later name what it lacks.
for d in os.listdir(root):
    if re.search(r'-v(3\d|[4-9]\d)(-|$)', d):
        shutil.rmtree(os.path.join(root, d))
files = [os.path.join(d, f) for d, _, fs in os.walk(root) for f in fs if f.endswith('.xml')]
macros = {}
for path in files:
    text = open(path, encoding='utf-8').read()
    for name, value in re.findall(r'<macro name="([^"]+)">([^<]*)</macro>', text):
        macros[name] = value.strip()
for path in files:
    text = open(path, encoding='utf-8').read()
    new = re.sub(r'<id name="([^"]+)"\s*(/>|></id>)', r'<item type="id" name="\1"/>', text)
    new = re.sub(r'\s*<macro name="[^"]+">[^<]*</macro>', '', new)
    new = re.sub(r'@macro/([A-Za-z0-9_.]+)', lambda m: macros.get(m.group(1), m.group(0)), new)
    new = re.sub(r'<attr format="[^"]*" name="(android:[^"]+)"', r'<attr name="\1"', new)
    new = re.sub(r'\n[^\n]*android:lStar[^\n]*', '', new)
    new = re.sub(r'<dimen name="([^"]+)">([0-9.]+%)</dimen>', r'<item name="\1" type="dimen" format="fraction">\2</item>', new)
    if new != text:
        open(path, 'w', encoding='utf-8').write(new)
# aapt 1 reads layouts in one pass: an @id/x that stands before its @+id/x is unknown, so every id
# the res names is declared in a values file of its own.
ids = set()
for path in files:
    ids.update(re.findall(r'"@\+?id/([A-Za-z0-9_]+)"', open(path, encoding='utf-8').read()))
os.makedirs(os.path.join(root, 'values'), exist_ok=True)
with open(os.path.join(root, 'values', 'aapt1_ids.xml'), 'w', encoding='utf-8') as out:
    out.write('<?xml version="1.0" encoding="utf-8"?>\n<resources>\n')
    out.writelines('    <item type="id" name="%s"/>\n' % i for i in sorted(ids))
    out.write('</resources>\n')
