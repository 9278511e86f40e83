// Stand-in for the app's ASMX JSON web service, for running the app without the real backend.
//
// Start:   node stubs/webservice/server.js [port] [--persist]
//          (port: argument, else env PORT, else 8090; it listens on 127.0.0.1 only)
// App:     point the app at http://127.0.0.1:<port>/WebService_App/Service2025.asmx/
//          with the Java system property mazu.baseUrl.
//
// Every call is a POST of a JSON body to <base>/<Endpoint>; every reply is the ASMX envelope
// {"d": "<JSON text>"}, i.e. "d" holds a string that the app's ApiInterceptor unwraps before Gson
// parses it. The same endpoints answer under any path that ends in /<Endpoint>.
// Reference data comes from data.json beside this file; members, check-ins and clicks are kept in
// memory, and in state.json beside this file only when --persist is given.
// GET /img/<file>.png serves the ad pictures, GET /page/... the video, privacy, update, news and
// ad pages that the replies link to. Links are absolute, built from the request's Host header.
'use strict';

// Dates in the data are Taiwan local times; read and write them in that zone unless told otherwise.
process.env.TZ = process.env.TZ || 'Asia/Taipei';

const http = require('http');
const crypto = require('crypto');
const zlib = require('zlib');
const fs = require('fs');
const path = require('path');
const { URL } = require('url');

const HOST = '127.0.0.1';
const args = process.argv.slice(2);
const PORT = Number(args.find((a) => /^\d+$/.test(a)) || process.env.PORT || 8090);
const PERSIST = args.includes('--persist');
const STATE_FILE = path.join(__dirname, 'state.json');
const IMG_DIR = path.join(__dirname, 'img');
const BIKE_TYPES = [9, 10, 11, 14];
const BIKE_RADIUS_KM = 0.05; // getYoubikeOneInfo answers the nearest station within 50 m

// ---------------------------------------------------------------------------------------------
// Time and geometry helpers
// ---------------------------------------------------------------------------------------------

const pad = (n, width = 2) => String(n).padStart(width, '0');

/** Formats a Date as "yyyy-MM-dd HH:mm:ss" (or "yyyy-MM-dd" when dateOnly). */
function fmt(d, dateOnly = false) {
  const day = `${d.getFullYear()}-${pad(d.getMonth() + 1)}-${pad(d.getDate())}`;
  return dateOnly ? day : `${day} ${pad(d.getHours())}:${pad(d.getMinutes())}:${pad(d.getSeconds())}`;
}

/** Parses "yyyy-MM-dd HH:mm:ss", "yyyy/M/d", "yyyy-MM-ddTHH:mm" and the like; null when invalid. */
function parseTime(text) {
  const m = /^(\d{4})[-/](\d{1,2})[-/](\d{1,2})(?:[ T](\d{1,2}):(\d{2})(?::(\d{2}))?)?$/.exec(String(text || '').trim());
  if (!m) return null;
  const [y, mo, d, h = 0, mi = 0, s = 0] = m.slice(1).map((v) => (v === undefined ? undefined : Number(v)));
  const date = new Date(y, mo - 1, d, h, mi, s);
  return date.getMonth() === mo - 1 && date.getDate() === d ? date : null;
}

/** Adds "HH:mm" to the midnight of a "yyyy/M/d" day. */
function atTime(dayDate, hhmm) {
  const date = parseTime(dayDate);
  const [h, m] = hhmm.split(':').map(Number);
  date.setHours(h, m, 0, 0);
  return date;
}

/** Great-circle distance in km between two lng/lat points. */
function distKm(x1, y1, x2, y2) {
  const rad = Math.PI / 180;
  const a = Math.sin(((y2 - y1) * rad) / 2) ** 2 +
    Math.cos(y1 * rad) * Math.cos(y2 * rad) * Math.sin(((x2 - x1) * rad) / 2) ** 2;
  return 12742 * Math.asin(Math.sqrt(a));
}

/** Compass direction (Chinese, 8 points) of travel from point 1 to point 2. */
function compass(x1, y1, x2, y2) {
  const deg = (Math.atan2((x2 - x1) * Math.cos((y1 * Math.PI) / 180), y2 - y1) * 180) / Math.PI;
  return ['北', '東北', '東', '東南', '南', '西南', '西', '西北'][Math.round((deg + 360) / 45) % 8];
}

// ---------------------------------------------------------------------------------------------
// Reference data (data.json), with the derived fields filled in once at start-up
// ---------------------------------------------------------------------------------------------

const DATA = JSON.parse(fs.readFileSync(path.join(__dirname, 'data.json'), 'utf8'));
const DAYS = [...DATA.days].sort((a, b) => a.day_id - b.day_id);
const dayByDate = new Map(DAYS.map((d) => [d.day_date, d]));
const ROUTE = [...DATA.route].sort((a, b) => a.id - b.id);
const YEARS = [...DATA.years].sort((a, b) => b.Years - a.Years); // newest first
const CURRENT_YEAR = YEARS[0];

// TempleResponse: data.json holds the own fields; the copies and day type are derived here.
const TEMPLES = DATA.temples.map((t, i) => {
  const day = dayByDate.get(t.DetailDay);
  if (!day) console.warn(`data.json: temple ${t.TemplateGuid} has DetailDay ${t.DetailDay}, which is no getMazuDay day_date`);
  return {
    ...t,
    ID: i + 1,
    TempltID: i + 1,
    Dt: DATA.updated,
    Date: t.DetailDay,
    Time: t.DetailTime,
    X: t.DetailX,
    Y: t.DetailY,
    Zoom: 16,
    DetailMix: `${t.DetailDay} ${t.DetailTime} ${t.DetailDoc} ${t.StopMark}`,
    DayType: day ? day.day_type : 1,
    TempleIconMsg: t.Checkin === 1 ? `簽到期間 ${t.StartDate} ~ ${t.EndDate}` : '免簽到',
  };
});
const templeByGuid = new Map(TEMPLES.map((t) => [t.TemplateGuid, t]));
const templeYear = (t) => Number(t.DetailDay.split('/')[0]);

// Mazu's schedule: each day's route points are spread evenly between departure and arrival.
const TRACK = DAYS.flatMap((day) => {
  const points = ROUTE.filter((p) => p.day_id === day.day_id);
  const start = atTime(day.day_date, DATA.schedule.depart).getTime();
  const end = atTime(day.day_date, DATA.schedule.arrive).getTime();
  return points.map((p, i) => ({
    t: points.length > 1 ? start + ((end - start) * i) / (points.length - 1) : start,
    x: p.wgs_x, y: p.wgs_y, day,
  }));
});

/** Where Mazu is at `now`: interpolated along the day's points, resting between days. */
function mazuAt(now) {
  const t = now.getTime();
  const first = TRACK[0];
  const last = TRACK[TRACK.length - 1];
  if (t < first.t) return { ...first, info: '尚未起駕', speed: 0, direction: '' };
  if (t >= last.t) return { ...last, info: '已回鑾', speed: 0, direction: '' };
  const i = TRACK.findIndex((p, k) => p.t <= t && t < TRACK[k + 1].t);
  const a = TRACK[i];
  const b = TRACK[i + 1];
  if (a.day !== b.day) return { ...a, info: '駐駕中', speed: 0, direction: '' };
  const f = (t - a.t) / (b.t - a.t);
  const km = distKm(a.x, a.y, b.x, b.y);
  return {
    t, day: a.day,
    x: Math.round((a.x + (b.x - a.x) * f) * 1e6) / 1e6,
    y: Math.round((a.y + (b.y - a.y) * f) * 1e6) / 1e6,
    info: '行進中',
    speed: Math.ceil(km / ((b.t - a.t) / 3600000)), // km/h, at least 1 while moving
    direction: compass(a.x, a.y, b.x, b.y),
  };
}

function nearestTemple(x, y) {
  return TEMPLES.reduce((best, t) => {
    const d = distKm(x, y, t.DetailX, t.DetailY);
    return !best || d < best.d ? { t, d } : best;
  }, null);
}

/** Procession days up to and including today (0 before the first day). */
function nowDays(now) {
  return DAYS.filter((d) => parseTime(d.day_date) <= now).length;
}

// ---------------------------------------------------------------------------------------------
// State: app installs, members (with check-ins, certificates, talisman), ad clicks
// ---------------------------------------------------------------------------------------------

let state = { apps: {}, members: {}, adClicks: {}, seq: { member: 0, certificate: 0, talisman: 0 } };
if (PERSIST && fs.existsSync(STATE_FILE)) state = JSON.parse(fs.readFileSync(STATE_FILE, 'utf8'));

function save() {
  if (!PERSIST) return;
  fs.writeFileSync(`${STATE_FILE}.tmp`, JSON.stringify(state, null, 1));
  fs.renameSync(`${STATE_FILE}.tmp`, STATE_FILE);
}

/** A failed call: turned into the endpoint's error reply (Result/Status false with ReturnMsg). */
class ApiError extends Error {}
const fail = (msg) => { throw new ApiError(msg); };

/** A required field as a trimmed non-empty string. */
function need(body, key) {
  const value = body[key] === undefined || body[key] === null ? '' : String(body[key]).trim();
  return value || fail(`缺少欄位 ${key}`);
}

function needNumber(body, key) {
  const value = Number(body[key]);
  return body[key] !== null && body[key] !== '' && Number.isFinite(value) ? value : fail(`欄位 ${key} 須為數字`);
}

function appOf(uid) {
  return (Object.hasOwn(state.apps, uid) && state.apps[uid]) || fail('無效的 app_uid，請清除 App 資料後重新開啟');
}

function memberOf(id) {
  return (Object.hasOwn(state.members, id) && state.members[id]) || fail('查無此會員');
}

/** UserDetailResponse of a member. */
function profile(m) {
  const keys = ['fb_userID', 'Mid', 'app_uid', 'Name', 'Email', 'zip', 'city', 'cityName', 'town', 'townName',
    'Addr', 'tel', 'mobile', 'Kinds', 'CreateDate', 'UpdateDate', 'NeedEdit'];
  return Object.fromEntries(keys.map((k) => [k, m[k]]));
}

/** StatisticsResponse of a member for one year: check-ins against the temples that need one. */
function statistics(m, year) {
  const needed = TEMPLES.filter((t) => t.Checkin === 1 && templeYear(t) === year.Years);
  const counts = m.checkins.filter((c) => needed.some((t) => t.TemplateGuid === c.TemplateGuid)).length;
  const percent = needed.length ? Math.floor((counts * 100) / needed.length) : 0;
  const met = needed.length > 0 && percent >= year.SetStatistics;
  const cert = m.certificates[year.Years];
  const row = {
    Years: year.Years, YearsName: year.YearsName, FbUserID: m.fb_userID,
    Counts: counts, CountMazuWebSchedule: needed.length,
    GetStatistics: percent, SetStatistics: year.SetStatistics,
    ShowUpToStandard: met ? 1 : 0, GetCertificate: cert ? 1 : 0,
  };
  if (!met) {
    const missing = Math.ceil((year.SetStatistics * needed.length) / 100) - counts;
    return { ...row, Notes: `再完成 ${missing} 間廟宇簽到，即達 ${year.SetStatistics}% 認證標準` };
  }
  return {
    ...row,
    CertificateSN: cert ? cert.sn : '', CertificateDate: cert ? cert.pickup : '', CertificateKinds: cert ? 1 : 0,
    CertificateName: m.Name, CertificateTel: m.tel, CertificateMobile: m.mobile, CertificateAddrCode: m.zip,
    CertificateAddr: `${m.cityName}${m.townName}${m.Addr}`, CertificateMail: m.Email,
    Notes: cert ? '' : '已達認證標準，可申請證書',
  };
}

const allPictures = () => DATA.ads.flatMap((ac) => ac.ADPicList);
const absolute = (base, link) => (link && link.startsWith('/') ? base + link : link);

// ---------------------------------------------------------------------------------------------
// Endpoints. shape tells how a reply (and an error) looks:
//   result: [{Result, ReturnMsg, ...}]   bare: {Result, ReturnMsg}   list: [...] (no error shape)
//   tlist:  [{Status, ReturnMsg, Datas: [...]}]   tstring: [{Status, ReturnMsg, Datas: "..."}]
// Handlers return the payload or throw ApiError; `saves` marks the ones that change state.
// ---------------------------------------------------------------------------------------------

const result = (fields = {}, msg = '') => [{ Result: true, ReturnMsg: msg, ...fields }];
const okT = (datas, msg = '') => [{ Status: true, ReturnMsg: msg, Datas: datas }];

function errorReply(shape, msg) {
  switch (shape) {
    case 'result': return [{ Result: false, ReturnMsg: msg }];
    case 'bare': return { Result: false, ReturnMsg: msg };
    case 'tlist': return [{ Status: false, ReturnMsg: msg, Datas: [] }];
    case 'tstring': return [{ Status: false, ReturnMsg: msg, Datas: '' }];
    default: return [];
  }
}

const ENDPOINTS = {
  getAppUid: { shape: 'result', saves: true, run: (body, { now }) => {
    const uid = crypto.randomUUID();
    state.apps[uid] = { created: fmt(now), logins: 0 };
    return result({ GUID: uid });
  } },

  initApp: { shape: 'result', saves: true, run: (body, { now, base }) => {
    const app = appOf(need(body, 'app_uid'));
    Object.assign(app, { mobile_sys: body.mobile_sys || '', token: body.token || '', lastInit: fmt(now) });
    const fields = Object.fromEntries(Object.entries(DATA.initApp).map(([k, v]) => [k, typeof v === 'string' ? absolute(base, v) : v]));
    return result({
      ...fields, mobile_sys: body.mobile_sys || 'android',
      YearsName: CURRENT_YEAR.YearsName, RunTotalDay: DAYS.length, NowDays: nowDays(now),
    });
  } },

  Login_M: { shape: 'result', saves: true, run: (body, { now }) => {
    const app = appOf(need(body, 'app_uid'));
    app.logins += 1;
    app.lastLogin = fmt(now);
    return result({}, `第 ${app.logins} 次開啟`);
  } },

  getMazuInfo_M: { shape: 'result', run: (body, { now, base }) => {
    appOf(need(body, 'app_uid'));
    const mazu = mazuAt(now);
    const near = nearestTemple(mazu.x, mazu.y);
    const gx = Number(body.gps_x);
    const gy = Number(body.gps_y);
    const hasGps = Number.isFinite(gx) && Number.isFinite(gy) && (gx !== 0 || gy !== 0);
    const resting = mazu.info === '駐駕中' || mazu.info === '已回鑾';
    return result({
      info: resting && near.d < 0.5 ? `${mazu.info}・${near.t.DetailDoc}` : mazu.info,
      wgs_x: mazu.x, wgs_y: mazu.y, time: fmt(now),
      address: near.t.DetailAddress, address_name: `${near.t.DetailDoc}（${near.d.toFixed(1)} 公里）`,
      mrkNews: [...DATA.news].sort((a, b) => b.rectime.localeCompare(a.rectime))[0].title,
      mrkVideo: absolute(base, DATA.initApp.AppVideoUrl), mrkEvent: mazu.day.day_route_subject,
      EShop_Status: String(DATA.initApp.EShop_Status), EShop_Url: DATA.initApp.EShop_Url,
      Web_x: mazu.x, Web_y: mazu.y, speed: mazu.speed, direction: mazu.direction,
    }, hasGps ? `您距離媽祖約 ${distKm(gx, gy, mazu.x, mazu.y).toFixed(1)} 公里` : '');
  } },

  getADList: { shape: 'tlist', run: (body, { base }) => okT(DATA.ads.map((ac) => ({
    ...ac,
    AC_HIT: ac.ADPicList.reduce((sum, p) => sum + (state.adClicks[p.ACP_ID] || 0), 0),
    // ADPicList travels as a JSON-array string; the app parses it with a second Gson call.
    ADPicList: JSON.stringify(ac.ADPicList.map((p) => ({
      ...p, ACP_FILENAME: `${base}/img/${p.ACP_FILENAME}`, ACP_LINK: absolute(base, p.ACP_LINK),
    }))),
  }))) },

  SetADClick: { shape: 'tstring', saves: true, run: (body) => {
    const id = need(body, 'ACP_ID');
    if (!allPictures().some((p) => String(p.ACP_ID) === id)) fail('查無此廣告');
    if (body.CommunityID) memberOf(String(body.CommunityID)); // empty = not logged in, still counted
    state.adClicks[id] = (state.adClicks[id] || 0) + 1;
    return okT(String(state.adClicks[id]), '已記錄點擊');
  } },

  getMazuNews: { shape: 'list', run: (body, { base }) => [...DATA.news]
    .sort((a, b) => b.rectime.localeCompare(a.rectime))
    .map((n) => ({ ...n, web_url: absolute(base, n.web_url), photo: n.photo ? `${base}/img/${n.photo}` : '' })) },

  getMazuTrackLastYear: { shape: 'list', run: () => ROUTE },
  getAllPoi: { shape: 'list', run: () => DATA.pois },
  getAllTemple: { shape: 'list', run: () => TEMPLES },
  getMazuDay: { shape: 'list', run: () => DAYS },

  getMazuTrackFrom: { shape: 'list', run: (body, { now }) => {
    // st/et are optional bounds ("" = open); an unreadable bound gives an empty track.
    const st = body.st ? parseTime(body.st) : new Date(0);
    const et = body.et ? parseTime(body.et) : now;
    if (!st || !et) return [];
    const mazu = mazuAt(now);
    const passed = TRACK.filter((p) => p.t <= now.getTime()).map((p) => ({ t: p.t, x: p.x, y: p.y }));
    if (mazu.info === '行進中') passed.push({ t: now.getTime(), x: mazu.x, y: mazu.y });
    return passed.filter((p) => p.t >= st.getTime() && p.t <= et.getTime())
      .map((p) => ({ dt: fmt(new Date(p.t)), wgs_x: p.x, wgs_y: p.y }));
  } },

  getYoubikeOneInfo: { shape: 'tlist', run: (body, { now }) => {
    const x = needNumber(body, 'x');
    const y = needNumber(body, 'y');
    const hit = DATA.pois.filter((p) => BIKE_TYPES.includes(p.type))
      .map((p) => ({ p, d: distKm(x, y, p.X, p.Y) }))
      .filter((e) => e.d <= BIKE_RADIUS_KM)
      .sort((a, b) => a.d - b.d)[0];
    if (!hit) fail('此位置附近查無公共自行車站點');
    // Bikes on hand drift with the time of day so repeated looks differ.
    const docks = DATA.bikeDocks[hit.p.id] || 20;
    const bikes = Math.round(docks * (0.5 + 0.45 * Math.sin(now.getTime() / 1800000 + hit.p.id)));
    return okT([{
      Types: hit.p.type, Names: hit.p.NAME, Adr: hit.p.ADDRESS, Tel: hit.p.TEL, X: hit.p.X, Y: hit.p.Y,
      available_spaces: String(bikes), empty_spaces: String(docks - bikes),
    }]);
  } },

  GettbCity: { shape: 'tlist', run: () => okT(DATA.cities.map(({ city_id, city }) => ({ city_id, city }))) },

  GettbTown: { shape: 'tlist', run: (body) => {
    const id = Number(need(body, 'city_id'));
    const city = DATA.cities.find((c) => c.city_id === id) || fail('查無此縣市');
    return okT(city.towns.map((t) => ({ city_id: city.city_id, ...t })));
  } },

  FBLogin: { shape: 'bare', saves: true, run: (body, { now }) => {
    const id = need(body, 'fb_userID');
    const kinds = need(body, 'Kinds');
    if (kinds !== 'F' && kinds !== 'G') fail('Kinds 須為 F 或 G');
    const uid = need(body, 'app_uid');
    appOf(uid);
    const known = Object.hasOwn(state.members, id) && state.members[id];
    if (known && known.Kinds !== kinds) fail('此帳號已使用其他登入方式註冊');
    if (known) {
      Object.assign(known, { app_uid: uid, lastLogin: fmt(now) });
      return { Result: true, ReturnMsg: '登入成功' };
    }
    state.seq.member += 1;
    state.members[id] = {
      fb_userID: id, Mid: pad(state.seq.member, 6), app_uid: uid, Kinds: kinds,
      Name: '', Email: '', zip: '', city: '', cityName: '', town: '', townName: '', Addr: '', tel: '', mobile: '',
      CreateDate: fmt(now), UpdateDate: fmt(now), NeedEdit: 'Y', lastLogin: fmt(now),
      checkins: [], certificates: {}, talisman: null,
    };
    return { Result: true, ReturnMsg: '註冊成功，請填寫基本資料' };
  } },

  GetttUserDataByCommunityID: { shape: 'tlist', run: (body) => okT([profile(memberOf(need(body, 'CommunityID')))]) },

  SetttUserDataByCommunityID: { shape: 'tstring', saves: true, run: (body, { now }) => {
    const m = memberOf(need(body, 'fb_userID'));
    const email = need(body, 'Email');
    if (!/^[^\s@]+@[^\s@]+\.[^\s@]+$/.test(email)) fail('電子郵件格式錯誤');
    const city = DATA.cities.find((c) => String(c.city_id) === need(body, 'city')) || fail('查無此縣市');
    const town = city.towns.find((t) => String(t.town_id) === need(body, 'town')) || fail('鄉鎮市區不屬於所選縣市');
    Object.assign(m, {
      Name: need(body, 'Name'), Email: email, mobile: need(body, 'mobile'), tel: String(body.tel || ''),
      city: String(city.city_id), cityName: city.city, town: String(town.town_id), townName: town.town,
      zip: String(body.zip || town.zip_code), Addr: need(body, 'Addr'), UpdateDate: fmt(now), NeedEdit: 'N',
    });
    return okT(m.Mid, '會員資料已儲存');
  } },

  getTemplateGuidAllListByFBId: { shape: 'tlist', run: (body) => {
    const m = memberOf(need(body, 'FbUserID'));
    return okT(m.checkins.map((c) => {
      const temple = templeByGuid.get(c.TemplateGuid);
      const year = (temple && YEARS.find((y) => y.Years === templeYear(temple))) || CURRENT_YEAR;
      const { Counts, CountMazuWebSchedule, GetStatistics, GetCertificate, SetStatistics } = statistics(m, year);
      return { FbUserID: m.fb_userID, TemplateGuid: c.TemplateGuid, Dt: c.Dt, Years: year.Years,
        Counts, CountMazuWebSchedule, GetStatistics, GetCertificate, SetStatistics };
    }));
  } },

  InsertFBIdTemplateGuid: { shape: 'result', saves: true, run: (body, { now }) => {
    const m = memberOf(need(body, 'FbUserID'));
    const temple = templeByGuid.get(need(body, 'TemplateGuid')) || fail('查無此廟宇');
    const at = parseTime(need(body, 'Dt')) || fail('Dt 格式須為 yyyy-MM-dd HH:mm:ss');
    if (temple.Checkin !== 1) fail(`${temple.DetailDoc} 不需簽到`);
    if (at.getTime() > now.getTime() + 10 * 60000) fail('簽到時間晚於現在');
    const start = parseTime(temple.StartDate);
    const end = parseTime(temple.EndDate);
    if (start && at < start) fail(`${temple.DetailDoc} 簽到尚未開始（${temple.StartDate} 起）`);
    if (end && at > end) fail(`${temple.DetailDoc} 簽到已結束（至 ${temple.EndDate}）`);
    if (m.checkins.some((c) => c.TemplateGuid === temple.TemplateGuid)) fail(`${temple.DetailDoc} 已簽到過`);
    m.checkins.push({ TemplateGuid: temple.TemplateGuid, Dt: fmt(at) });
    return result({}, `${temple.DetailDoc} 簽到成功`);
  } },

  getStatisticsMazu_FBIdTemplateGuid: { shape: 'tlist',
    run: (body) => okT([statistics(memberOf(need(body, 'FbUserID')), CURRENT_YEAR)]) },

  getMazuStatisticsMazu_FBIdTemplateGuidList: { shape: 'tlist', run: (body) => {
    const m = memberOf(need(body, 'FbUserID'));
    return okT(YEARS.map((y) => statistics(m, y)));
  } },

  SetOrderCertificate: { shape: 'tstring', saves: true, run: (body, { now }) => {
    const m = memberOf(need(body, 'CommunityID'));
    if (m.NeedEdit !== 'N') fail('請先填寫會員基本資料');
    const stats = statistics(m, CURRENT_YEAR);
    const held = m.certificates[CURRENT_YEAR.Years];
    if (held) fail(`您已申請過證書，編號 ${held.sn}`);
    if (!stats.ShowUpToStandard) fail(`尚未達到認證標準（目前 ${stats.GetStatistics}%，標準 ${stats.SetStatistics}%）`);
    state.seq.certificate += 1;
    const cert = { sn: `${CURRENT_YEAR.Years}-${pad(state.seq.certificate, 5)}`, pickup: fmt(new Date(now.getTime() + 7 * 86400000), true) };
    m.certificates[CURRENT_YEAR.Years] = cert;
    return okT(cert.sn, `證書申請成功，編號 ${cert.sn}，請於 ${cert.pickup} 後領取`);
  } },

  SetPeaceTalisman: { shape: 'tstring', saves: true, run: (body, { now }) => {
    const m = memberOf(need(body, 'CommunityID'));
    if (m.talisman) fail(`每位會員限領一次（序號 ${m.talisman.no}）`);
    state.seq.talisman += 1;
    m.talisman = { no: `P${pad(state.seq.talisman, 5)}`, at: fmt(now) };
    return okT(m.talisman.no, `平安符登記成功，領取序號 ${m.talisman.no}`);
  } },

  SetFBIdDataTransfer: { shape: 'result', saves: true, run: (body) => {
    const m = memberOf(need(body, 'FbUserID'));
    delete state.members[m.fb_userID];
    return result({}, '帳號與簽到資料已刪除');
  } },
};
const endpointByLowerName = new Map(Object.keys(ENDPOINTS).map((k) => [k.toLowerCase(), k]));

// ---------------------------------------------------------------------------------------------
// Pages and pictures (GET)
// ---------------------------------------------------------------------------------------------

const esc = (s) => String(s).replace(/[&<>"']/g, (c) => `&#${c.charCodeAt(0)};`);

function html(title, body) {
  return '<!DOCTYPE html><html lang="zh-Hant"><head><meta charset="utf-8">' +
    '<meta name="viewport" content="width=device-width, initial-scale=1">' +
    `<title>${esc(title)}</title><style>body{font-family:sans-serif;margin:1.5em;line-height:1.6}</style>` +
    `</head><body><h1>${esc(title)}</h1>${body}</body></html>`;
}

/** The page for a GET path, or null. */
function page(parts, now) {
  const [kind, id] = parts;
  if (kind === 'video') {
    const m = mazuAt(now);
    return html('繞境直播', `<p>此測試服務不提供直播影像。</p><p>媽祖目前${esc(m.info)}，位置 ${m.y}, ${m.x}（${esc(fmt(now))}）。</p>`);
  }
  if (kind === 'privacy') {
    return html('隱私權政策', '<p>本測試服務僅於記憶體中保存裝置識別碼、會員資料與簽到紀錄，不對外提供。</p>' +
      '<p>刪除帳號後，相關會員資料與簽到紀錄一併刪除。</p>');
  }
  if (kind === 'update') {
    return html('版本更新', `<p>目前最新版本：${esc(DATA.initApp.version_name)}（${esc(DATA.initApp.version_code)}）。</p>`);
  }
  if (kind === 'news') {
    const n = DATA.news.find((e) => String(e.recid) === id);
    return n && html(n.title, `<p>${esc(n.rectime)}　${esc(n.tag)}　${esc(n.weather)}</p><p>${esc(n.content)}</p>`);
  }
  if (kind === 'ad') {
    const p = allPictures().find((e) => String(e.ACP_ID) === id);
    const ac = p && DATA.ads.find((a) => a.AC_ID === p.ACP_AC_ID);
    if (!id) return html('廣告合作', DATA.ads.map((a) => `<p>${esc(a.AC_TITLE)}　${esc(a.AC_PEO)} ${esc(a.AC_TEL)}</p>`).join(''));
    return ac && html(p.ACP_FILETITLE, `<p>${esc(ac.AC_TITLE)}</p><p>聯絡人：${esc(ac.AC_PEO)}（${esc(ac.AC_JOB)}）${esc(ac.AC_TEL)}</p>`);
  }
  if (kind === undefined || kind === '') {
    const items = Object.keys(ENDPOINTS).map((k) => `<li>POST /WebService_App/Service2025.asmx/${k}</li>`).join('');
    return html('測試用 Web Service', `<ul>${items}</ul>`);
  }
  return null;
}

// ---------------------------------------------------------------------------------------------
// HTTP
// ---------------------------------------------------------------------------------------------

function send(req, res, status, type, body) {
  let data = Buffer.isBuffer(body) ? body : Buffer.from(body, 'utf8');
  const headers = { 'Content-Type': type };
  if (data.length > 1024 && /\bgzip\b/.test(req.headers['accept-encoding'] || '')) {
    data = zlib.gzipSync(data);
    headers['Content-Encoding'] = 'gzip';
  }
  headers['Content-Length'] = data.length;
  res.writeHead(status, headers);
  res.end(data);
  console.log(`${fmt(new Date())} ${req.method} ${req.url} -> ${status}`);
}

const JSON_TYPE = 'application/json; charset=utf-8';
const envelope = (payload) => JSON.stringify({ d: JSON.stringify(payload) });

function readBody(req) {
  return new Promise((resolve, reject) => {
    const chunks = [];
    let size = 0;
    req.on('data', (c) => {
      size += c.length;
      if (size > 1 << 20) reject(new Error('body too large'));
      else chunks.push(c);
    });
    req.on('end', () => resolve(Buffer.concat(chunks).toString('utf8')));
    req.on('error', reject);
  });
}

async function handle(req, res) {
  const url = new URL(req.url, `http://${HOST}`);
  const base = `http://${req.headers.host || `${HOST}:${PORT}`}`;
  const now = new Date();
  const parts = url.pathname.split('/').filter(Boolean);

  if (req.method === 'GET' && parts[0] === 'img' && parts.length === 2 && /^[\w-]+\.png$/.test(parts[1])) {
    const file = path.join(IMG_DIR, parts[1]);
    return fs.existsSync(file) ? send(req, res, 200, 'image/png', fs.readFileSync(file))
      : send(req, res, 404, 'text/plain; charset=utf-8', 'not found');
  }
  if (req.method === 'GET' && (parts[0] === 'page' || parts.length === 0)) {
    const doc = page(parts.slice(1), now);
    return doc ? send(req, res, 200, 'text/html; charset=utf-8', doc)
      : send(req, res, 404, 'text/plain; charset=utf-8', 'not found');
  }

  const name = endpointByLowerName.get((parts[parts.length - 1] || '').toLowerCase());
  if (!name) return send(req, res, 404, JSON_TYPE, JSON.stringify({ Message: `Unknown web method ${parts.pop() || ''}.` }));
  if (req.method !== 'POST') return send(req, res, 405, JSON_TYPE, JSON.stringify({ Message: 'Only POST is accepted.' }));

  const endpoint = ENDPOINTS[name];
  let payload;
  try {
    const text = (await readBody(req)).trim();
    let body = {};
    try {
      body = text ? JSON.parse(text) : {};
    } catch (e) {
      fail('JSON 格式錯誤');
    }
    if (body === null || typeof body !== 'object' || Array.isArray(body)) fail('請求內容須為 JSON 物件');
    payload = endpoint.run(body, { now, base });
    if (endpoint.saves) save();
  } catch (e) {
    if (!(e instanceof ApiError)) console.error(e);
    payload = errorReply(endpoint.shape, e instanceof ApiError ? e.message : '伺服器錯誤');
  }
  return send(req, res, 200, JSON_TYPE, envelope(payload));
}

http.createServer((req, res) => {
  handle(req, res).catch((e) => {
    console.error(e);
    if (!res.headersSent) send(req, res, 500, JSON_TYPE, JSON.stringify({ Message: 'Internal error.' }));
  });
}).listen(PORT, HOST, () => {
  console.log(`Stand-in web service on http://${HOST}:${PORT}/WebService_App/Service2025.asmx/` +
    (PERSIST ? ` (state in ${STATE_FILE})` : ' (state in memory)'));
});
