#!/usr/bin/env python3
"""Writes src/main/res/values/public.xml and ids.xml from the committed R classes (com.samsung.blind.R and
androidx.viewpager.R): every id is declared in ids.xml, and every name that the app's res or a library's res
(target/aar-res, made by generate.sh) defines is pinned to its committed value. Run it after adding resources."""
import glob, os, re
os.chdir(os.path.join(os.path.dirname(__file__), '..'))
committed = {}
for path in ['src/main/java/com/samsung/blind/R.java', 'src/main/java/androidx/viewpager/R.java']:
    cls = None
    for line in open(path):
        m = re.search(r'class (\w+)', line)
        if m: cls = m.group(1)
        m = re.search(r'static int (\w+) = (\d+);', line)
        if m and cls != 'styleable': committed[(cls, m.group(1))] = int(m.group(2))

defined = set()
styles = {}
dirs = ['src/main/res'] + glob.glob('target/aar-res/*/res')
for d in dirs:
    for sub in os.listdir(d) if os.path.isdir(d) else []:
        kind = sub.split('-')[0]
        for f in os.listdir(os.path.join(d, sub)):
            name = f.split('.')[0]
            if kind != 'values':
                defined.add((kind, name))
                continue
            text = open(os.path.join(d, sub, f), encoding='utf-8').read()
            for tag, name in re.findall(r'<(string|color|dimen|drawable|style|attr|plurals|bool|integer|string-array|array|integer-array)\s[^>]*?\bname="([^"]+)"', text):
                tag = {'string-array': 'array', 'integer-array': 'array'}.get(tag, tag)
                defined.add((tag, name.replace('.', '_')))
                if tag == 'style': styles[name.replace('.', '_')] = name
            for kind2, name in [(k, n) for k, n in re.findall(r'<item\s+type="(\w+)"\s+name="([^"]+)"', text)] + [(k, n) for n, k in re.findall(r'<item\s+name="([^"]+)"\s+type="(\w+)"', text)]:
                defined.add((kind2, name))

ids = sorted(n for (c, n) in committed if c == 'id')
with open('src/main/res/values/ids.xml', 'w') as f:
    f.write('<?xml version="1.0" encoding="utf-8"?>\n<resources>\n')
    f.writelines(f'    <item type="id" name="{n}"/>\n' for n in ids)
    f.write('</resources>\n')
with open('src/main/res/values/public.xml', 'w') as f:
    f.write('<?xml version="1.0" encoding="utf-8"?>\n<!-- The ids of the committed R classes (build/pin-ids.py) -->\n<resources>\n')
    # aapt v1 allows only attr in type slot 1, and fills free slots with the types that no pin places, so every type
    # is placed: those of the R classes by one name (a library's, at a free entry, while no app resource pins it),
    # the others in free slots after type 2
    slots = {'font': 0x09, 'interpolator': 0x0c, 'anim': 0x11, 'animator': 0x14, 'raw': 0x16, 'transition': 0x17}
    types = {}
    for (cls, name), value in committed.items():
        types.setdefault(cls, set()).add(value)
    for cls in sorted(set(k for k, _ in defined) - {'values'}):
        pinned = [n for (c, n) in committed if c == cls and (c, n) in defined]
        if cls in slots:
            value = slots[cls] << 16 | 0x7f000000
        elif cls in types and not pinned and cls != 'id':
            used = types[cls]; value = min(types[cls]) & 0xffff0000
            while value in used: value += 1
        else:
            continue
        name = sorted(n for (c, n) in defined if c == cls)[0]
        f.write(f'    <public type="{cls}" name="{styles.get(name, name) if cls == "style" else name}" id="0x{value:08x}"/>\n')
    for (cls, name), value in sorted(committed.items(), key=lambda kv: kv[1]):
        if cls == 'id' or (cls, name) in defined:
            f.write(f'    <public type="{cls}" name="{styles.get(name, name) if cls == "style" else name}" id="0x{value:08x}"/>\n')
    f.write('</resources>\n')
