#!/usr/bin/env python3
"""Stand-in for the app's config server, which can't be had here. Answers POST
api/queryConfigByKey (form field key) from data/<key>.json beside this file; a key without a
data file gets code 404. Listens on 127.0.0.1, port 8090 or the first argument."""
import json
import os
import sys
from http.server import BaseHTTPRequestHandler, ThreadingHTTPServer
from urllib.parse import parse_qs

DATA = os.path.join(os.path.dirname(os.path.abspath(__file__)), "data")


class Handler(BaseHTTPRequestHandler):
    def do_POST(self):
        if self.path.rstrip("/") != "/api/queryConfigByKey":
            self.send_error(404)
            return
        form = parse_qs(self.rfile.read(int(self.headers.get("Content-Length", 0))).decode())
        path = os.path.join(DATA, os.path.basename(form.get("key", [""])[0]) + ".json")
        if os.path.isfile(path):
            with open(path, "rb") as f:
                body = f.read()
        else:
            body = json.dumps({"code": 404, "closeAd": -1, "obj": None}).encode()
        self.send_response(200)
        self.send_header("Content-Type", "application/json")
        self.send_header("Content-Length", str(len(body)))
        self.end_headers()
        self.wfile.write(body)


ThreadingHTTPServer(("127.0.0.1", int(sys.argv[1]) if len(sys.argv) > 1 else 8090), Handler).serve_forever()
