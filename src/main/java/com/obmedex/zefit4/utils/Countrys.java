package com.obmedex.zefit4.utils;

/**
 * Country tables for the country picker and the units, date and time formats derived from the
 * country. Every array has one entry per ISO 3166-1 country, and index i of each array is the same
 * country: PublicVar pairs the names of the user's language with countryABs index by index. All
 * arrays follow the English alphabetical order, which PublicVar's sort keeps for English and which
 * it keeps for Chinese by not sorting. It sorts the French and Korean names into other orders (the
 * name and code pairs stay right), so there a position in PublicVar.countryABs is not an index of
 * unitDateTimeFormatArray.
 */
public interface Countrys {

    /**
     * Country names in Simplified Chinese. PublicVar keeps this array in its own order.
     */
    String[] cn = {
            "阿富汗",          // 0 AF
            "奥兰群岛",         // 1 AX
            "阿尔巴尼亚",        // 2 AL
            "阿尔及利亚",        // 3 DZ
            "美属萨摩亚",        // 4 AS
            "安道尔",          // 5 AD
            "安哥拉",          // 6 AO
            "安圭拉",          // 7 AI
            "南极洲",          // 8 AQ
            "安提瓜和巴布达",      // 9 AG
            "阿根廷",          // 10 AR
            "亚美尼亚",         // 11 AM
            "阿鲁巴",          // 12 AW
            "澳大利亚",         // 13 AU
            "奥地利",          // 14 AT
            "阿塞拜疆",         // 15 AZ
            "巴哈马",          // 16 BS
            "巴林",           // 17 BH
            "孟加拉国",         // 18 BD
            "巴巴多斯",         // 19 BB
            "白俄罗斯",         // 20 BY
            "比利时",          // 21 BE
            "伯利兹",          // 22 BZ
            "贝宁",           // 23 BJ
            "百慕大",          // 24 BM
            "不丹",           // 25 BT
            "玻利维亚",         // 26 BO
            "波斯尼亚和黑塞哥维那",   // 27 BA
            "博茨瓦纳",         // 28 BW
            "布韦岛",          // 29 BV
            "巴西",           // 30 BR
            "英属印度洋领地",      // 31 IO
            "英属维尔京群岛",      // 32 VG
            "文莱",           // 33 BN
            "保加利亚",         // 34 BG
            "布基纳法索",        // 35 BF
            "布隆迪",          // 36 BI
            "柬埔寨",          // 37 KH
            "喀麦隆",          // 38 CM
            "加拿大",          // 39 CA
            "佛得角",          // 40 CV
            "荷属加勒比区",       // 41 BQ
            "开曼群岛",         // 42 KY
            "中非共和国",        // 43 CF
            "乍得",           // 44 TD
            "智利",           // 45 CL
            "中国",           // 46 CN
            "圣诞岛",          // 47 CX
            "科科斯（基林）群岛",    // 48 CC
            "哥伦比亚",         // 49 CO
            "科摩罗",          // 50 KM
            "刚果（布）",        // 51 CG
            "刚果（金）",        // 52 CD
            "库克群岛",         // 53 CK
            "哥斯达黎加",        // 54 CR
            "科特迪瓦",         // 55 CI
            "克罗地亚",         // 56 HR
            "古巴",           // 57 CU
            "库拉索",          // 58 CW
            "塞浦路斯",         // 59 CY
            "捷克",           // 60 CZ
            "丹麦",           // 61 DK
            "吉布提",          // 62 DJ
            "多米尼克",         // 63 DM
            "多米尼加共和国",      // 64 DO
            "厄瓜多尔",         // 65 EC
            "埃及",           // 66 EG
            "萨尔瓦多",         // 67 SV
            "赤道几内亚",        // 68 GQ
            "厄立特里亚",        // 69 ER
            "爱沙尼亚",         // 70 EE
            "斯威士兰",         // 71 SZ
            "埃塞俄比亚",        // 72 ET
            "福克兰群岛",        // 73 FK
            "法罗群岛",         // 74 FO
            "斐济",           // 75 FJ
            "芬兰",           // 76 FI
            "法国",           // 77 FR
            "法属圭亚那",        // 78 GF
            "法属波利尼西亚",      // 79 PF
            "法属南部领地",       // 80 TF
            "加蓬",           // 81 GA
            "冈比亚",          // 82 GM
            "格鲁吉亚",         // 83 GE
            "德国",           // 84 DE
            "加纳",           // 85 GH
            "直布罗陀",         // 86 GI
            "希腊",           // 87 GR
            "格陵兰",          // 88 GL
            "格林纳达",         // 89 GD
            "瓜德罗普",         // 90 GP
            "关岛",           // 91 GU
            "危地马拉",         // 92 GT
            "根西岛",          // 93 GG
            "几内亚",          // 94 GN
            "几内亚比绍",        // 95 GW
            "圭亚那",          // 96 GY
            "海地",           // 97 HT
            "赫德岛和麦克唐纳群岛",   // 98 HM
            "洪都拉斯",         // 99 HN
            "中国香港特别行政区",    // 100 HK
            "匈牙利",          // 101 HU
            "冰岛",           // 102 IS
            "印度",           // 103 IN
            "印度尼西亚",        // 104 ID
            "伊朗",           // 105 IR
            "伊拉克",          // 106 IQ
            "爱尔兰",          // 107 IE
            "马恩岛",          // 108 IM
            "以色列",          // 109 IL
            "意大利",          // 110 IT
            "牙买加",          // 111 JM
            "日本",           // 112 JP
            "泽西岛",          // 113 JE
            "约旦",           // 114 JO
            "哈萨克斯坦",        // 115 KZ
            "肯尼亚",          // 116 KE
            "基里巴斯",         // 117 KI
            "科威特",          // 118 KW
            "吉尔吉斯斯坦",       // 119 KG
            "老挝",           // 120 LA
            "拉脱维亚",         // 121 LV
            "黎巴嫩",          // 122 LB
            "莱索托",          // 123 LS
            "利比里亚",         // 124 LR
            "利比亚",          // 125 LY
            "列支敦士登",        // 126 LI
            "立陶宛",          // 127 LT
            "卢森堡",          // 128 LU
            "中国澳门特别行政区",    // 129 MO
            "马达加斯加",        // 130 MG
            "马拉维",          // 131 MW
            "马来西亚",         // 132 MY
            "马尔代夫",         // 133 MV
            "马里",           // 134 ML
            "马耳他",          // 135 MT
            "马绍尔群岛",        // 136 MH
            "马提尼克",         // 137 MQ
            "毛里塔尼亚",        // 138 MR
            "毛里求斯",         // 139 MU
            "马约特",          // 140 YT
            "墨西哥",          // 141 MX
            "密克罗尼西亚",       // 142 FM
            "摩尔多瓦",         // 143 MD
            "摩纳哥",          // 144 MC
            "蒙古",           // 145 MN
            "黑山",           // 146 ME
            "蒙特塞拉特",        // 147 MS
            "摩洛哥",          // 148 MA
            "莫桑比克",         // 149 MZ
            "缅甸",           // 150 MM
            "纳米比亚",         // 151 NA
            "瑙鲁",           // 152 NR
            "尼泊尔",          // 153 NP
            "荷兰",           // 154 NL
            "新喀里多尼亚",       // 155 NC
            "新西兰",          // 156 NZ
            "尼加拉瓜",         // 157 NI
            "尼日尔",          // 158 NE
            "尼日利亚",         // 159 NG
            "纽埃",           // 160 NU
            "诺福克岛",         // 161 NF
            "朝鲜",           // 162 KP
            "北马其顿",         // 163 MK
            "北马里亚纳群岛",      // 164 MP
            "挪威",           // 165 NO
            "阿曼",           // 166 OM
            "巴基斯坦",         // 167 PK
            "帕劳",           // 168 PW
            "巴勒斯坦领土",       // 169 PS
            "巴拿马",          // 170 PA
            "巴布亚新几内亚",      // 171 PG
            "巴拉圭",          // 172 PY
            "秘鲁",           // 173 PE
            "菲律宾",          // 174 PH
            "皮特凯恩群岛",       // 175 PN
            "波兰",           // 176 PL
            "葡萄牙",          // 177 PT
            "波多黎各",         // 178 PR
            "卡塔尔",          // 179 QA
            "留尼汪",          // 180 RE
            "罗马尼亚",         // 181 RO
            "俄罗斯",          // 182 RU
            "卢旺达",          // 183 RW
            "萨摩亚",          // 184 WS
            "圣马力诺",         // 185 SM
            "圣多美和普林西比",     // 186 ST
            "沙特阿拉伯",        // 187 SA
            "塞内加尔",         // 188 SN
            "塞尔维亚",         // 189 RS
            "塞舌尔",          // 190 SC
            "塞拉利昂",         // 191 SL
            "新加坡",          // 192 SG
            "荷属圣马丁",        // 193 SX
            "斯洛伐克",         // 194 SK
            "斯洛文尼亚",        // 195 SI
            "所罗门群岛",        // 196 SB
            "索马里",          // 197 SO
            "南非",           // 198 ZA
            "南乔治亚和南桑威奇群岛",  // 199 GS
            "韩国",           // 200 KR
            "南苏丹",          // 201 SS
            "西班牙",          // 202 ES
            "斯里兰卡",         // 203 LK
            "圣巴泰勒米",        // 204 BL
            "圣赫勒拿",         // 205 SH
            "圣基茨和尼维斯",      // 206 KN
            "圣卢西亚",         // 207 LC
            "法属圣马丁",        // 208 MF
            "圣皮埃尔和密克隆群岛",   // 209 PM
            "圣文森特和格林纳丁斯",   // 210 VC
            "苏丹",           // 211 SD
            "苏里南",          // 212 SR
            "斯瓦尔巴和扬马延",     // 213 SJ
            "瑞典",           // 214 SE
            "瑞士",           // 215 CH
            "叙利亚",          // 216 SY
            "台湾",           // 217 TW
            "塔吉克斯坦",        // 218 TJ
            "坦桑尼亚",         // 219 TZ
            "泰国",           // 220 TH
            "东帝汶",          // 221 TL
            "多哥",           // 222 TG
            "托克劳",          // 223 TK
            "汤加",           // 224 TO
            "特立尼达和多巴哥",     // 225 TT
            "突尼斯",          // 226 TN
            "土耳其",          // 227 TR
            "土库曼斯坦",        // 228 TM
            "特克斯和凯科斯群岛",    // 229 TC
            "图瓦卢",          // 230 TV
            "美国本土外小岛屿",     // 231 UM
            "美属维尔京群岛",      // 232 VI
            "乌干达",          // 233 UG
            "乌克兰",          // 234 UA
            "阿拉伯联合酋长国",     // 235 AE
            "英国",           // 236 GB
            "美国",           // 237 US
            "乌拉圭",          // 238 UY
            "乌兹别克斯坦",       // 239 UZ
            "瓦努阿图",         // 240 VU
            "梵蒂冈",          // 241 VA
            "委内瑞拉",         // 242 VE
            "越南",           // 243 VN
            "瓦利斯和富图纳",      // 244 WF
            "西撒哈拉",         // 245 EH
            "也门",           // 246 YE
            "赞比亚",          // 247 ZM
            "津巴布韦"          // 248 ZW
    };

    /**
     * Country names in English, in String.compareTo order, so PublicVar's sort keeps this order.
     */
    String[] en = {
            "Afghanistan",                               // 0 AF
            "Aland Islands",                             // 1 AX
            "Albania",                                   // 2 AL
            "Algeria",                                   // 3 DZ
            "American Samoa",                            // 4 AS
            "Andorra",                                   // 5 AD
            "Angola",                                    // 6 AO
            "Anguilla",                                  // 7 AI
            "Antarctica",                                // 8 AQ
            "Antigua and Barbuda",                       // 9 AG
            "Argentina",                                 // 10 AR
            "Armenia",                                   // 11 AM
            "Aruba",                                     // 12 AW
            "Australia",                                 // 13 AU
            "Austria",                                   // 14 AT
            "Azerbaijan",                                // 15 AZ
            "Bahamas",                                   // 16 BS
            "Bahrain",                                   // 17 BH
            "Bangladesh",                                // 18 BD
            "Barbados",                                  // 19 BB
            "Belarus",                                   // 20 BY
            "Belgium",                                   // 21 BE
            "Belize",                                    // 22 BZ
            "Benin",                                     // 23 BJ
            "Bermuda",                                   // 24 BM
            "Bhutan",                                    // 25 BT
            "Bolivia",                                   // 26 BO
            "Bosnia and Herzegovina",                    // 27 BA
            "Botswana",                                  // 28 BW
            "Bouvet Island",                             // 29 BV
            "Brazil",                                    // 30 BR
            "British Indian Ocean Territory",            // 31 IO
            "British Virgin Islands",                    // 32 VG
            "Brunei",                                    // 33 BN
            "Bulgaria",                                  // 34 BG
            "Burkina Faso",                              // 35 BF
            "Burundi",                                   // 36 BI
            "Cambodia",                                  // 37 KH
            "Cameroon",                                  // 38 CM
            "Canada",                                    // 39 CA
            "Cape Verde",                                // 40 CV
            "Caribbean Netherlands",                     // 41 BQ
            "Cayman Islands",                            // 42 KY
            "Central African Republic",                  // 43 CF
            "Chad",                                      // 44 TD
            "Chile",                                     // 45 CL
            "China",                                     // 46 CN
            "Christmas Island",                          // 47 CX
            "Cocos (Keeling) Islands",                   // 48 CC
            "Colombia",                                  // 49 CO
            "Comoros",                                   // 50 KM
            "Congo - Brazzaville",                       // 51 CG
            "Congo - Kinshasa",                          // 52 CD
            "Cook Islands",                              // 53 CK
            "Costa Rica",                                // 54 CR
            "Cote d'Ivoire",                             // 55 CI
            "Croatia",                                   // 56 HR
            "Cuba",                                      // 57 CU
            "Curacao",                                   // 58 CW
            "Cyprus",                                    // 59 CY
            "Czechia",                                   // 60 CZ
            "Denmark",                                   // 61 DK
            "Djibouti",                                  // 62 DJ
            "Dominica",                                  // 63 DM
            "Dominican Republic",                        // 64 DO
            "Ecuador",                                   // 65 EC
            "Egypt",                                     // 66 EG
            "El Salvador",                               // 67 SV
            "Equatorial Guinea",                         // 68 GQ
            "Eritrea",                                   // 69 ER
            "Estonia",                                   // 70 EE
            "Eswatini",                                  // 71 SZ
            "Ethiopia",                                  // 72 ET
            "Falkland Islands",                          // 73 FK
            "Faroe Islands",                             // 74 FO
            "Fiji",                                      // 75 FJ
            "Finland",                                   // 76 FI
            "France",                                    // 77 FR
            "French Guiana",                             // 78 GF
            "French Polynesia",                          // 79 PF
            "French Southern Territories",               // 80 TF
            "Gabon",                                     // 81 GA
            "Gambia",                                    // 82 GM
            "Georgia",                                   // 83 GE
            "Germany",                                   // 84 DE
            "Ghana",                                     // 85 GH
            "Gibraltar",                                 // 86 GI
            "Greece",                                    // 87 GR
            "Greenland",                                 // 88 GL
            "Grenada",                                   // 89 GD
            "Guadeloupe",                                // 90 GP
            "Guam",                                      // 91 GU
            "Guatemala",                                 // 92 GT
            "Guernsey",                                  // 93 GG
            "Guinea",                                    // 94 GN
            "Guinea-Bissau",                             // 95 GW
            "Guyana",                                    // 96 GY
            "Haiti",                                     // 97 HT
            "Heard and McDonald Islands",                // 98 HM
            "Honduras",                                  // 99 HN
            "Hong Kong SAR China",                       // 100 HK
            "Hungary",                                   // 101 HU
            "Iceland",                                   // 102 IS
            "India",                                     // 103 IN
            "Indonesia",                                 // 104 ID
            "Iran",                                      // 105 IR
            "Iraq",                                      // 106 IQ
            "Ireland",                                   // 107 IE
            "Isle of Man",                               // 108 IM
            "Israel",                                    // 109 IL
            "Italy",                                     // 110 IT
            "Jamaica",                                   // 111 JM
            "Japan",                                     // 112 JP
            "Jersey",                                    // 113 JE
            "Jordan",                                    // 114 JO
            "Kazakhstan",                                // 115 KZ
            "Kenya",                                     // 116 KE
            "Kiribati",                                  // 117 KI
            "Kuwait",                                    // 118 KW
            "Kyrgyzstan",                                // 119 KG
            "Laos",                                      // 120 LA
            "Latvia",                                    // 121 LV
            "Lebanon",                                   // 122 LB
            "Lesotho",                                   // 123 LS
            "Liberia",                                   // 124 LR
            "Libya",                                     // 125 LY
            "Liechtenstein",                             // 126 LI
            "Lithuania",                                 // 127 LT
            "Luxembourg",                                // 128 LU
            "Macao SAR China",                           // 129 MO
            "Madagascar",                                // 130 MG
            "Malawi",                                    // 131 MW
            "Malaysia",                                  // 132 MY
            "Maldives",                                  // 133 MV
            "Mali",                                      // 134 ML
            "Malta",                                     // 135 MT
            "Marshall Islands",                          // 136 MH
            "Martinique",                                // 137 MQ
            "Mauritania",                                // 138 MR
            "Mauritius",                                 // 139 MU
            "Mayotte",                                   // 140 YT
            "Mexico",                                    // 141 MX
            "Micronesia",                                // 142 FM
            "Moldova",                                   // 143 MD
            "Monaco",                                    // 144 MC
            "Mongolia",                                  // 145 MN
            "Montenegro",                                // 146 ME
            "Montserrat",                                // 147 MS
            "Morocco",                                   // 148 MA
            "Mozambique",                                // 149 MZ
            "Myanmar (Burma)",                           // 150 MM
            "Namibia",                                   // 151 NA
            "Nauru",                                     // 152 NR
            "Nepal",                                     // 153 NP
            "Netherlands",                               // 154 NL
            "New Caledonia",                             // 155 NC
            "New Zealand",                               // 156 NZ
            "Nicaragua",                                 // 157 NI
            "Niger",                                     // 158 NE
            "Nigeria",                                   // 159 NG
            "Niue",                                      // 160 NU
            "Norfolk Island",                            // 161 NF
            "North Korea",                               // 162 KP
            "North Macedonia",                           // 163 MK
            "Northern Mariana Islands",                  // 164 MP
            "Norway",                                    // 165 NO
            "Oman",                                      // 166 OM
            "Pakistan",                                  // 167 PK
            "Palau",                                     // 168 PW
            "Palestinian Territories",                   // 169 PS
            "Panama",                                    // 170 PA
            "Papua New Guinea",                          // 171 PG
            "Paraguay",                                  // 172 PY
            "Peru",                                      // 173 PE
            "Philippines",                               // 174 PH
            "Pitcairn Islands",                          // 175 PN
            "Poland",                                    // 176 PL
            "Portugal",                                  // 177 PT
            "Puerto Rico",                               // 178 PR
            "Qatar",                                     // 179 QA
            "Reunion",                                   // 180 RE
            "Romania",                                   // 181 RO
            "Russia",                                    // 182 RU
            "Rwanda",                                    // 183 RW
            "Samoa",                                     // 184 WS
            "San Marino",                                // 185 SM
            "Sao Tome and Principe",                     // 186 ST
            "Saudi Arabia",                              // 187 SA
            "Senegal",                                   // 188 SN
            "Serbia",                                    // 189 RS
            "Seychelles",                                // 190 SC
            "Sierra Leone",                              // 191 SL
            "Singapore",                                 // 192 SG
            "Sint Maarten",                              // 193 SX
            "Slovakia",                                  // 194 SK
            "Slovenia",                                  // 195 SI
            "Solomon Islands",                           // 196 SB
            "Somalia",                                   // 197 SO
            "South Africa",                              // 198 ZA
            "South Georgia and South Sandwich Islands",  // 199 GS
            "South Korea",                               // 200 KR
            "South Sudan",                               // 201 SS
            "Spain",                                     // 202 ES
            "Sri Lanka",                                 // 203 LK
            "St. Barthelemy",                            // 204 BL
            "St. Helena",                                // 205 SH
            "St. Kitts and Nevis",                       // 206 KN
            "St. Lucia",                                 // 207 LC
            "St. Martin",                                // 208 MF
            "St. Pierre and Miquelon",                   // 209 PM
            "St. Vincent and Grenadines",                // 210 VC
            "Sudan",                                     // 211 SD
            "Suriname",                                  // 212 SR
            "Svalbard and Jan Mayen",                    // 213 SJ
            "Sweden",                                    // 214 SE
            "Switzerland",                               // 215 CH
            "Syria",                                     // 216 SY
            "Taiwan",                                    // 217 TW
            "Tajikistan",                                // 218 TJ
            "Tanzania",                                  // 219 TZ
            "Thailand",                                  // 220 TH
            "Timor-Leste",                               // 221 TL
            "Togo",                                      // 222 TG
            "Tokelau",                                   // 223 TK
            "Tonga",                                     // 224 TO
            "Trinidad and Tobago",                       // 225 TT
            "Tunisia",                                   // 226 TN
            "Turkey",                                    // 227 TR
            "Turkmenistan",                              // 228 TM
            "Turks and Caicos Islands",                  // 229 TC
            "Tuvalu",                                    // 230 TV
            "U.S. Outlying Islands",                     // 231 UM
            "U.S. Virgin Islands",                       // 232 VI
            "Uganda",                                    // 233 UG
            "Ukraine",                                   // 234 UA
            "United Arab Emirates",                      // 235 AE
            "United Kingdom",                            // 236 GB
            "United States",                             // 237 US
            "Uruguay",                                   // 238 UY
            "Uzbekistan",                                // 239 UZ
            "Vanuatu",                                   // 240 VU
            "Vatican City",                              // 241 VA
            "Venezuela",                                 // 242 VE
            "Vietnam",                                   // 243 VN
            "Wallis and Futuna",                         // 244 WF
            "Western Sahara",                            // 245 EH
            "Yemen",                                     // 246 YE
            "Zambia",                                    // 247 ZM
            "Zimbabwe"                                   // 248 ZW
    };

    /**
     * Country names in French. PublicVar sorts them (leading É as E, Î as IA), which puts them in
     * another order than the one shared here.
     */
    String[] fr = {
            "Afghanistan",                                 // 0 AF
            "Îles Åland",                                  // 1 AX
            "Albanie",                                     // 2 AL
            "Algérie",                                     // 3 DZ
            "Samoa américaines",                           // 4 AS
            "Andorre",                                     // 5 AD
            "Angola",                                      // 6 AO
            "Anguilla",                                    // 7 AI
            "Antarctique",                                 // 8 AQ
            "Antigua-et-Barbuda",                          // 9 AG
            "Argentine",                                   // 10 AR
            "Arménie",                                     // 11 AM
            "Aruba",                                       // 12 AW
            "Australie",                                   // 13 AU
            "Autriche",                                    // 14 AT
            "Azerbaïdjan",                                 // 15 AZ
            "Bahamas",                                     // 16 BS
            "Bahreïn",                                     // 17 BH
            "Bangladesh",                                  // 18 BD
            "Barbade",                                     // 19 BB
            "Biélorussie",                                 // 20 BY
            "Belgique",                                    // 21 BE
            "Belize",                                      // 22 BZ
            "Bénin",                                       // 23 BJ
            "Bermudes",                                    // 24 BM
            "Bhoutan",                                     // 25 BT
            "Bolivie",                                     // 26 BO
            "Bosnie-Herzégovine",                          // 27 BA
            "Botswana",                                    // 28 BW
            "Île Bouvet",                                  // 29 BV
            "Brésil",                                      // 30 BR
            "Territoire britannique de l’océan Indien",    // 31 IO
            "Îles Vierges britanniques",                   // 32 VG
            "Brunei",                                      // 33 BN
            "Bulgarie",                                    // 34 BG
            "Burkina Faso",                                // 35 BF
            "Burundi",                                     // 36 BI
            "Cambodge",                                    // 37 KH
            "Cameroun",                                    // 38 CM
            "Canada",                                      // 39 CA
            "Cap-Vert",                                    // 40 CV
            "Pays-Bas caribéens",                          // 41 BQ
            "Îles Caïmans",                                // 42 KY
            "République centrafricaine",                   // 43 CF
            "Tchad",                                       // 44 TD
            "Chili",                                       // 45 CL
            "Chine",                                       // 46 CN
            "Île Christmas",                               // 47 CX
            "Îles Cocos",                                  // 48 CC
            "Colombie",                                    // 49 CO
            "Comores",                                     // 50 KM
            "Congo-Brazzaville",                           // 51 CG
            "Congo-Kinshasa",                              // 52 CD
            "Îles Cook",                                   // 53 CK
            "Costa Rica",                                  // 54 CR
            "Côte d’Ivoire",                               // 55 CI
            "Croatie",                                     // 56 HR
            "Cuba",                                        // 57 CU
            "Curaçao",                                     // 58 CW
            "Chypre",                                      // 59 CY
            "Tchéquie",                                    // 60 CZ
            "Danemark",                                    // 61 DK
            "Djibouti",                                    // 62 DJ
            "Dominique",                                   // 63 DM
            "République dominicaine",                      // 64 DO
            "Équateur",                                    // 65 EC
            "Égypte",                                      // 66 EG
            "Salvador",                                    // 67 SV
            "Guinée équatoriale",                          // 68 GQ
            "Érythrée",                                    // 69 ER
            "Estonie",                                     // 70 EE
            "Eswatini",                                    // 71 SZ
            "Éthiopie",                                    // 72 ET
            "Îles Malouines",                              // 73 FK
            "Îles Féroé",                                  // 74 FO
            "Fidji",                                       // 75 FJ
            "Finlande",                                    // 76 FI
            "France",                                      // 77 FR
            "Guyane française",                            // 78 GF
            "Polynésie française",                         // 79 PF
            "Terres australes françaises",                 // 80 TF
            "Gabon",                                       // 81 GA
            "Gambie",                                      // 82 GM
            "Géorgie",                                     // 83 GE
            "Allemagne",                                   // 84 DE
            "Ghana",                                       // 85 GH
            "Gibraltar",                                   // 86 GI
            "Grèce",                                       // 87 GR
            "Groenland",                                   // 88 GL
            "Grenade",                                     // 89 GD
            "Guadeloupe",                                  // 90 GP
            "Guam",                                        // 91 GU
            "Guatemala",                                   // 92 GT
            "Guernesey",                                   // 93 GG
            "Guinée",                                      // 94 GN
            "Guinée-Bissau",                               // 95 GW
            "Guyana",                                      // 96 GY
            "Haïti",                                       // 97 HT
            "Îles Heard-et-MacDonald",                     // 98 HM
            "Honduras",                                    // 99 HN
            "R.A.S. chinoise de Hong Kong",                // 100 HK
            "Hongrie",                                     // 101 HU
            "Islande",                                     // 102 IS
            "Inde",                                        // 103 IN
            "Indonésie",                                   // 104 ID
            "Iran",                                        // 105 IR
            "Irak",                                        // 106 IQ
            "Irlande",                                     // 107 IE
            "Île de Man",                                  // 108 IM
            "Israël",                                      // 109 IL
            "Italie",                                      // 110 IT
            "Jamaïque",                                    // 111 JM
            "Japon",                                       // 112 JP
            "Jersey",                                      // 113 JE
            "Jordanie",                                    // 114 JO
            "Kazakhstan",                                  // 115 KZ
            "Kenya",                                       // 116 KE
            "Kiribati",                                    // 117 KI
            "Koweït",                                      // 118 KW
            "Kirghizstan",                                 // 119 KG
            "Laos",                                        // 120 LA
            "Lettonie",                                    // 121 LV
            "Liban",                                       // 122 LB
            "Lesotho",                                     // 123 LS
            "Liberia",                                     // 124 LR
            "Libye",                                       // 125 LY
            "Liechtenstein",                               // 126 LI
            "Lituanie",                                    // 127 LT
            "Luxembourg",                                  // 128 LU
            "R.A.S. chinoise de Macao",                    // 129 MO
            "Madagascar",                                  // 130 MG
            "Malawi",                                      // 131 MW
            "Malaisie",                                    // 132 MY
            "Maldives",                                    // 133 MV
            "Mali",                                        // 134 ML
            "Malte",                                       // 135 MT
            "Îles Marshall",                               // 136 MH
            "Martinique",                                  // 137 MQ
            "Mauritanie",                                  // 138 MR
            "Maurice",                                     // 139 MU
            "Mayotte",                                     // 140 YT
            "Mexique",                                     // 141 MX
            "Micronésie",                                  // 142 FM
            "Moldavie",                                    // 143 MD
            "Monaco",                                      // 144 MC
            "Mongolie",                                    // 145 MN
            "Monténégro",                                  // 146 ME
            "Montserrat",                                  // 147 MS
            "Maroc",                                       // 148 MA
            "Mozambique",                                  // 149 MZ
            "Myanmar (Birmanie)",                          // 150 MM
            "Namibie",                                     // 151 NA
            "Nauru",                                       // 152 NR
            "Népal",                                       // 153 NP
            "Pays-Bas",                                    // 154 NL
            "Nouvelle-Calédonie",                          // 155 NC
            "Nouvelle-Zélande",                            // 156 NZ
            "Nicaragua",                                   // 157 NI
            "Niger",                                       // 158 NE
            "Nigeria",                                     // 159 NG
            "Niue",                                        // 160 NU
            "Île Norfolk",                                 // 161 NF
            "Corée du Nord",                               // 162 KP
            "Macédoine du Nord",                           // 163 MK
            "Îles Mariannes du Nord",                      // 164 MP
            "Norvège",                                     // 165 NO
            "Oman",                                        // 166 OM
            "Pakistan",                                    // 167 PK
            "Palaos",                                      // 168 PW
            "Territoires palestiniens",                    // 169 PS
            "Panama",                                      // 170 PA
            "Papouasie-Nouvelle-Guinée",                   // 171 PG
            "Paraguay",                                    // 172 PY
            "Pérou",                                       // 173 PE
            "Philippines",                                 // 174 PH
            "Îles Pitcairn",                               // 175 PN
            "Pologne",                                     // 176 PL
            "Portugal",                                    // 177 PT
            "Porto Rico",                                  // 178 PR
            "Qatar",                                       // 179 QA
            "La Réunion",                                  // 180 RE
            "Roumanie",                                    // 181 RO
            "Russie",                                      // 182 RU
            "Rwanda",                                      // 183 RW
            "Samoa",                                       // 184 WS
            "Saint-Marin",                                 // 185 SM
            "Sao Tomé-et-Principe",                        // 186 ST
            "Arabie saoudite",                             // 187 SA
            "Sénégal",                                     // 188 SN
            "Serbie",                                      // 189 RS
            "Seychelles",                                  // 190 SC
            "Sierra Leone",                                // 191 SL
            "Singapour",                                   // 192 SG
            "Saint-Martin (partie néerlandaise)",          // 193 SX
            "Slovaquie",                                   // 194 SK
            "Slovénie",                                    // 195 SI
            "Îles Salomon",                                // 196 SB
            "Somalie",                                     // 197 SO
            "Afrique du Sud",                              // 198 ZA
            "Géorgie du Sud-et-les Îles Sandwich du Sud",  // 199 GS
            "Corée du Sud",                                // 200 KR
            "Soudan du Sud",                               // 201 SS
            "Espagne",                                     // 202 ES
            "Sri Lanka",                                   // 203 LK
            "Saint-Barthélemy",                            // 204 BL
            "Sainte-Hélène",                               // 205 SH
            "Saint-Christophe-et-Niévès",                  // 206 KN
            "Sainte-Lucie",                                // 207 LC
            "Saint-Martin",                                // 208 MF
            "Saint-Pierre-et-Miquelon",                    // 209 PM
            "Saint-Vincent-et-les Grenadines",             // 210 VC
            "Soudan",                                      // 211 SD
            "Suriname",                                    // 212 SR
            "Svalbard et Jan Mayen",                       // 213 SJ
            "Suède",                                       // 214 SE
            "Suisse",                                      // 215 CH
            "Syrie",                                       // 216 SY
            "Taïwan",                                      // 217 TW
            "Tadjikistan",                                 // 218 TJ
            "Tanzanie",                                    // 219 TZ
            "Thaïlande",                                   // 220 TH
            "Timor oriental",                              // 221 TL
            "Togo",                                        // 222 TG
            "Tokelau",                                     // 223 TK
            "Tonga",                                       // 224 TO
            "Trinité-et-Tobago",                           // 225 TT
            "Tunisie",                                     // 226 TN
            "Turquie",                                     // 227 TR
            "Turkménistan",                                // 228 TM
            "Îles Turques-et-Caïques",                     // 229 TC
            "Tuvalu",                                      // 230 TV
            "Îles mineures éloignées des États-Unis",      // 231 UM
            "Îles Vierges des États-Unis",                 // 232 VI
            "Ouganda",                                     // 233 UG
            "Ukraine",                                     // 234 UA
            "Émirats arabes unis",                         // 235 AE
            "Royaume-Uni",                                 // 236 GB
            "États-Unis",                                  // 237 US
            "Uruguay",                                     // 238 UY
            "Ouzbékistan",                                 // 239 UZ
            "Vanuatu",                                     // 240 VU
            "État de la Cité du Vatican",                  // 241 VA
            "Venezuela",                                   // 242 VE
            "Viêt Nam",                                    // 243 VN
            "Wallis-et-Futuna",                            // 244 WF
            "Sahara occidental",                           // 245 EH
            "Yémen",                                       // 246 YE
            "Zambie",                                      // 247 ZM
            "Zimbabwe"                                     // 248 ZW
    };

    /**
     * Country names in Korean. PublicVar sorts them, which puts them in another order than the one shared
     * here.
     */
    String[] ko = {
            "아프가니스탄",             // 0 AF
            "올란드 제도",             // 1 AX
            "알바니아",               // 2 AL
            "알제리",                // 3 DZ
            "아메리칸 사모아",           // 4 AS
            "안도라",                // 5 AD
            "앙골라",                // 6 AO
            "앵귈라",                // 7 AI
            "남극 대륙",              // 8 AQ
            "앤티가 바부다",            // 9 AG
            "아르헨티나",              // 10 AR
            "아르메니아",              // 11 AM
            "아루바",                // 12 AW
            "오스트레일리아",            // 13 AU
            "오스트리아",              // 14 AT
            "아제르바이잔",             // 15 AZ
            "바하마",                // 16 BS
            "바레인",                // 17 BH
            "방글라데시",              // 18 BD
            "바베이도스",              // 19 BB
            "벨라루스",               // 20 BY
            "벨기에",                // 21 BE
            "벨리즈",                // 22 BZ
            "베냉",                 // 23 BJ
            "버뮤다",                // 24 BM
            "부탄",                 // 25 BT
            "볼리비아",               // 26 BO
            "보스니아 헤르체고비나",        // 27 BA
            "보츠와나",               // 28 BW
            "부베섬",                // 29 BV
            "브라질",                // 30 BR
            "영국령 인도양 지역",         // 31 IO
            "영국령 버진아일랜드",         // 32 VG
            "브루나이",               // 33 BN
            "불가리아",               // 34 BG
            "부르키나파소",             // 35 BF
            "부룬디",                // 36 BI
            "캄보디아",               // 37 KH
            "카메룬",                // 38 CM
            "캐나다",                // 39 CA
            "카보베르데",              // 40 CV
            "네덜란드령 카리브",          // 41 BQ
            "케이맨 제도",             // 42 KY
            "중앙 아프리카 공화국",        // 43 CF
            "차드",                 // 44 TD
            "칠레",                 // 45 CL
            "중국",                 // 46 CN
            "크리스마스섬",             // 47 CX
            "코코스 제도",             // 48 CC
            "콜롬비아",               // 49 CO
            "코모로",                // 50 KM
            "콩고-브라자빌",            // 51 CG
            "콩고-킨샤사",             // 52 CD
            "쿡 제도",               // 53 CK
            "코스타리카",              // 54 CR
            "코트디부아르",             // 55 CI
            "크로아티아",              // 56 HR
            "쿠바",                 // 57 CU
            "퀴라소",                // 58 CW
            "키프로스",               // 59 CY
            "체코",                 // 60 CZ
            "덴마크",                // 61 DK
            "지부티",                // 62 DJ
            "도미니카",               // 63 DM
            "도미니카 공화국",           // 64 DO
            "에콰도르",               // 65 EC
            "이집트",                // 66 EG
            "엘살바도르",              // 67 SV
            "적도 기니",              // 68 GQ
            "에리트리아",              // 69 ER
            "에스토니아",              // 70 EE
            "에스와티니",              // 71 SZ
            "에티오피아",              // 72 ET
            "포클랜드 제도",            // 73 FK
            "페로 제도",              // 74 FO
            "피지",                 // 75 FJ
            "핀란드",                // 76 FI
            "프랑스",                // 77 FR
            "프랑스령 기아나",           // 78 GF
            "프랑스령 폴리네시아",         // 79 PF
            "프랑스령 남방 지역",         // 80 TF
            "가봉",                 // 81 GA
            "감비아",                // 82 GM
            "조지아",                // 83 GE
            "독일",                 // 84 DE
            "가나",                 // 85 GH
            "지브롤터",               // 86 GI
            "그리스",                // 87 GR
            "그린란드",               // 88 GL
            "그레나다",               // 89 GD
            "과들루프",               // 90 GP
            "괌",                  // 91 GU
            "과테말라",               // 92 GT
            "건지",                 // 93 GG
            "기니",                 // 94 GN
            "기니비사우",              // 95 GW
            "가이아나",               // 96 GY
            "아이티",                // 97 HT
            "허드 맥도널드 제도",         // 98 HM
            "온두라스",               // 99 HN
            "홍콩(중국 특별행정구)",       // 100 HK
            "헝가리",                // 101 HU
            "아이슬란드",              // 102 IS
            "인도",                 // 103 IN
            "인도네시아",              // 104 ID
            "이란",                 // 105 IR
            "이라크",                // 106 IQ
            "아일랜드",               // 107 IE
            "맨섬",                 // 108 IM
            "이스라엘",               // 109 IL
            "이탈리아",               // 110 IT
            "자메이카",               // 111 JM
            "일본",                 // 112 JP
            "저지",                 // 113 JE
            "요르단",                // 114 JO
            "카자흐스탄",              // 115 KZ
            "케냐",                 // 116 KE
            "키리바시",               // 117 KI
            "쿠웨이트",               // 118 KW
            "키르기스스탄",             // 119 KG
            "라오스",                // 120 LA
            "라트비아",               // 121 LV
            "레바논",                // 122 LB
            "레소토",                // 123 LS
            "라이베리아",              // 124 LR
            "리비아",                // 125 LY
            "리히텐슈타인",             // 126 LI
            "리투아니아",              // 127 LT
            "룩셈부르크",              // 128 LU
            "마카오(중국 특별행정구)",      // 129 MO
            "마다가스카르",             // 130 MG
            "말라위",                // 131 MW
            "말레이시아",              // 132 MY
            "몰디브",                // 133 MV
            "말리",                 // 134 ML
            "몰타",                 // 135 MT
            "마셜 제도",              // 136 MH
            "마르티니크",              // 137 MQ
            "모리타니",               // 138 MR
            "모리셔스",               // 139 MU
            "마요트",                // 140 YT
            "멕시코",                // 141 MX
            "미크로네시아",             // 142 FM
            "몰도바",                // 143 MD
            "모나코",                // 144 MC
            "몽골",                 // 145 MN
            "몬테네그로",              // 146 ME
            "몬트세라트",              // 147 MS
            "모로코",                // 148 MA
            "모잠비크",               // 149 MZ
            "미얀마",                // 150 MM
            "나미비아",               // 151 NA
            "나우루",                // 152 NR
            "네팔",                 // 153 NP
            "네덜란드",               // 154 NL
            "뉴칼레도니아",             // 155 NC
            "뉴질랜드",               // 156 NZ
            "니카라과",               // 157 NI
            "니제르",                // 158 NE
            "나이지리아",              // 159 NG
            "니우에",                // 160 NU
            "노퍽섬",                // 161 NF
            "북한",                 // 162 KP
            "북마케도니아",             // 163 MK
            "북마리아나제도",            // 164 MP
            "노르웨이",               // 165 NO
            "오만",                 // 166 OM
            "파키스탄",               // 167 PK
            "팔라우",                // 168 PW
            "팔레스타인 지구",           // 169 PS
            "파나마",                // 170 PA
            "파푸아뉴기니",             // 171 PG
            "파라과이",               // 172 PY
            "페루",                 // 173 PE
            "필리핀",                // 174 PH
            "핏케언 제도",             // 175 PN
            "폴란드",                // 176 PL
            "포르투갈",               // 177 PT
            "푸에르토리코",             // 178 PR
            "카타르",                // 179 QA
            "레위니옹",               // 180 RE
            "루마니아",               // 181 RO
            "러시아",                // 182 RU
            "르완다",                // 183 RW
            "사모아",                // 184 WS
            "산마리노",               // 185 SM
            "상투메 프린시페",           // 186 ST
            "사우디아라비아",            // 187 SA
            "세네갈",                // 188 SN
            "세르비아",               // 189 RS
            "세이셸",                // 190 SC
            "시에라리온",              // 191 SL
            "싱가포르",               // 192 SG
            "신트마르턴",              // 193 SX
            "슬로바키아",              // 194 SK
            "슬로베니아",              // 195 SI
            "솔로몬 제도",             // 196 SB
            "소말리아",               // 197 SO
            "남아프리카",              // 198 ZA
            "사우스조지아 사우스샌드위치 제도",  // 199 GS
            "대한민국",               // 200 KR
            "남수단",                // 201 SS
            "스페인",                // 202 ES
            "스리랑카",               // 203 LK
            "생바르텔레미",             // 204 BL
            "세인트헬레나",             // 205 SH
            "세인트키츠 네비스",          // 206 KN
            "세인트루시아",             // 207 LC
            "생마르탱",               // 208 MF
            "생피에르 미클롱",           // 209 PM
            "세인트빈센트그레나딘",         // 210 VC
            "수단",                 // 211 SD
            "수리남",                // 212 SR
            "스발바르제도-얀마웬섬",        // 213 SJ
            "스웨덴",                // 214 SE
            "스위스",                // 215 CH
            "시리아",                // 216 SY
            "대만",                 // 217 TW
            "타지키스탄",              // 218 TJ
            "탄자니아",               // 219 TZ
            "태국",                 // 220 TH
            "동티모르",               // 221 TL
            "토고",                 // 222 TG
            "토켈라우",               // 223 TK
            "통가",                 // 224 TO
            "트리니다드 토바고",          // 225 TT
            "튀니지",                // 226 TN
            "튀르키예",               // 227 TR
            "투르크메니스탄",            // 228 TM
            "터크스 케이커스 제도",        // 229 TC
            "투발루",                // 230 TV
            "미국령 해외 제도",          // 231 UM
            "미국령 버진아일랜드",         // 232 VI
            "우간다",                // 233 UG
            "우크라이나",              // 234 UA
            "아랍에미리트",             // 235 AE
            "영국",                 // 236 GB
            "미국",                 // 237 US
            "우루과이",               // 238 UY
            "우즈베키스탄",             // 239 UZ
            "바누아투",               // 240 VU
            "바티칸 시국",             // 241 VA
            "베네수엘라",              // 242 VE
            "베트남",                // 243 VN
            "왈리스-푸투나 제도",         // 244 WF
            "서사하라",               // 245 EH
            "예멘",                 // 246 YE
            "잠비아",                // 247 ZM
            "짐바브웨"                // 248 ZW
    };

    /**
     * ISO 3166-1 alpha-2 code of the country at the same index in cn, en, fr and ko.
     */
    String[] countryABs = {
            "AF",  // 0
            "AX",  // 1
            "AL",  // 2
            "DZ",  // 3
            "AS",  // 4
            "AD",  // 5
            "AO",  // 6
            "AI",  // 7
            "AQ",  // 8
            "AG",  // 9
            "AR",  // 10
            "AM",  // 11
            "AW",  // 12
            "AU",  // 13
            "AT",  // 14
            "AZ",  // 15
            "BS",  // 16
            "BH",  // 17
            "BD",  // 18
            "BB",  // 19
            "BY",  // 20
            "BE",  // 21
            "BZ",  // 22
            "BJ",  // 23
            "BM",  // 24
            "BT",  // 25
            "BO",  // 26
            "BA",  // 27
            "BW",  // 28
            "BV",  // 29
            "BR",  // 30
            "IO",  // 31
            "VG",  // 32
            "BN",  // 33
            "BG",  // 34
            "BF",  // 35
            "BI",  // 36
            "KH",  // 37
            "CM",  // 38
            "CA",  // 39
            "CV",  // 40
            "BQ",  // 41
            "KY",  // 42
            "CF",  // 43
            "TD",  // 44
            "CL",  // 45
            "CN",  // 46
            "CX",  // 47
            "CC",  // 48
            "CO",  // 49
            "KM",  // 50
            "CG",  // 51
            "CD",  // 52
            "CK",  // 53
            "CR",  // 54
            "CI",  // 55
            "HR",  // 56
            "CU",  // 57
            "CW",  // 58
            "CY",  // 59
            "CZ",  // 60
            "DK",  // 61
            "DJ",  // 62
            "DM",  // 63
            "DO",  // 64
            "EC",  // 65
            "EG",  // 66
            "SV",  // 67
            "GQ",  // 68
            "ER",  // 69
            "EE",  // 70
            "SZ",  // 71
            "ET",  // 72
            "FK",  // 73
            "FO",  // 74
            "FJ",  // 75
            "FI",  // 76
            "FR",  // 77
            "GF",  // 78
            "PF",  // 79
            "TF",  // 80
            "GA",  // 81
            "GM",  // 82
            "GE",  // 83
            "DE",  // 84
            "GH",  // 85
            "GI",  // 86
            "GR",  // 87
            "GL",  // 88
            "GD",  // 89
            "GP",  // 90
            "GU",  // 91
            "GT",  // 92
            "GG",  // 93
            "GN",  // 94
            "GW",  // 95
            "GY",  // 96
            "HT",  // 97
            "HM",  // 98
            "HN",  // 99
            "HK",  // 100
            "HU",  // 101
            "IS",  // 102
            "IN",  // 103
            "ID",  // 104
            "IR",  // 105
            "IQ",  // 106
            "IE",  // 107
            "IM",  // 108
            "IL",  // 109
            "IT",  // 110
            "JM",  // 111
            "JP",  // 112
            "JE",  // 113
            "JO",  // 114
            "KZ",  // 115
            "KE",  // 116
            "KI",  // 117
            "KW",  // 118
            "KG",  // 119
            "LA",  // 120
            "LV",  // 121
            "LB",  // 122
            "LS",  // 123
            "LR",  // 124
            "LY",  // 125
            "LI",  // 126
            "LT",  // 127
            "LU",  // 128
            "MO",  // 129
            "MG",  // 130
            "MW",  // 131
            "MY",  // 132
            "MV",  // 133
            "ML",  // 134
            "MT",  // 135
            "MH",  // 136
            "MQ",  // 137
            "MR",  // 138
            "MU",  // 139
            "YT",  // 140
            "MX",  // 141
            "FM",  // 142
            "MD",  // 143
            "MC",  // 144
            "MN",  // 145
            "ME",  // 146
            "MS",  // 147
            "MA",  // 148
            "MZ",  // 149
            "MM",  // 150
            "NA",  // 151
            "NR",  // 152
            "NP",  // 153
            "NL",  // 154
            "NC",  // 155
            "NZ",  // 156
            "NI",  // 157
            "NE",  // 158
            "NG",  // 159
            "NU",  // 160
            "NF",  // 161
            "KP",  // 162
            "MK",  // 163
            "MP",  // 164
            "NO",  // 165
            "OM",  // 166
            "PK",  // 167
            "PW",  // 168
            "PS",  // 169
            "PA",  // 170
            "PG",  // 171
            "PY",  // 172
            "PE",  // 173
            "PH",  // 174
            "PN",  // 175
            "PL",  // 176
            "PT",  // 177
            "PR",  // 178
            "QA",  // 179
            "RE",  // 180
            "RO",  // 181
            "RU",  // 182
            "RW",  // 183
            "WS",  // 184
            "SM",  // 185
            "ST",  // 186
            "SA",  // 187
            "SN",  // 188
            "RS",  // 189
            "SC",  // 190
            "SL",  // 191
            "SG",  // 192
            "SX",  // 193
            "SK",  // 194
            "SI",  // 195
            "SB",  // 196
            "SO",  // 197
            "ZA",  // 198
            "GS",  // 199
            "KR",  // 200
            "SS",  // 201
            "ES",  // 202
            "LK",  // 203
            "BL",  // 204
            "SH",  // 205
            "KN",  // 206
            "LC",  // 207
            "MF",  // 208
            "PM",  // 209
            "VC",  // 210
            "SD",  // 211
            "SR",  // 212
            "SJ",  // 213
            "SE",  // 214
            "CH",  // 215
            "SY",  // 216
            "TW",  // 217
            "TJ",  // 218
            "TZ",  // 219
            "TH",  // 220
            "TL",  // 221
            "TG",  // 222
            "TK",  // 223
            "TO",  // 224
            "TT",  // 225
            "TN",  // 226
            "TR",  // 227
            "TM",  // 228
            "TC",  // 229
            "TV",  // 230
            "UM",  // 231
            "VI",  // 232
            "UG",  // 233
            "UA",  // 234
            "AE",  // 235
            "GB",  // 236
            "US",  // 237
            "UY",  // 238
            "UZ",  // 239
            "VU",  // 240
            "VA",  // 241
            "VE",  // 242
            "VN",  // 243
            "WF",  // 244
            "EH",  // 245
            "YE",  // 246
            "ZM",  // 247
            "ZW"   // 248
    };

    /**
     * "<Metric|Imperial>,<DD-MM-YYYY|YYYY-MM-DD|MM-DD-YYYY>,<24H|12H>" of the country at the same
     * index, from the country's usual units, short date order and clock. Index 30 is the readers' fallback
     * for an unknown country and holds the most common set, "Metric,DD-MM-YYYY,24H".
     */
    String[] unitDateTimeFormatArray = {
            "Metric,YYYY-MM-DD,24H",    // 0 AF
            "Metric,YYYY-MM-DD,24H",    // 1 AX
            "Metric,DD-MM-YYYY,12H",    // 2 AL
            "Metric,DD-MM-YYYY,12H",    // 3 DZ
            "Imperial,MM-DD-YYYY,12H",  // 4 AS
            "Metric,DD-MM-YYYY,24H",    // 5 AD
            "Metric,DD-MM-YYYY,24H",    // 6 AO
            "Metric,DD-MM-YYYY,24H",    // 7 AI
            "Metric,DD-MM-YYYY,24H",    // 8 AQ
            "Metric,DD-MM-YYYY,12H",    // 9 AG
            "Metric,DD-MM-YYYY,12H",    // 10 AR
            "Metric,DD-MM-YYYY,24H",    // 11 AM
            "Metric,DD-MM-YYYY,24H",    // 12 AW
            "Metric,DD-MM-YYYY,12H",    // 13 AU
            "Metric,DD-MM-YYYY,24H",    // 14 AT
            "Metric,DD-MM-YYYY,24H",    // 15 AZ
            "Metric,DD-MM-YYYY,12H",    // 16 BS
            "Metric,DD-MM-YYYY,12H",    // 17 BH
            "Metric,DD-MM-YYYY,12H",    // 18 BD
            "Metric,DD-MM-YYYY,12H",    // 19 BB
            "Metric,DD-MM-YYYY,24H",    // 20 BY
            "Metric,DD-MM-YYYY,24H",    // 21 BE
            "Metric,DD-MM-YYYY,24H",    // 22 BZ
            "Metric,DD-MM-YYYY,24H",    // 23 BJ
            "Metric,DD-MM-YYYY,12H",    // 24 BM
            "Metric,YYYY-MM-DD,12H",    // 25 BT
            "Metric,DD-MM-YYYY,12H",    // 26 BO
            "Metric,DD-MM-YYYY,24H",    // 27 BA
            "Metric,DD-MM-YYYY,24H",    // 28 BW
            "Metric,DD-MM-YYYY,24H",    // 29 BV
            "Metric,DD-MM-YYYY,24H",    // 30 BR
            "Metric,DD-MM-YYYY,24H",    // 31 IO
            "Metric,DD-MM-YYYY,12H",    // 32 VG
            "Metric,DD-MM-YYYY,12H",    // 33 BN
            "Metric,DD-MM-YYYY,24H",    // 34 BG
            "Metric,DD-MM-YYYY,24H",    // 35 BF
            "Metric,DD-MM-YYYY,24H",    // 36 BI
            "Metric,DD-MM-YYYY,12H",    // 37 KH
            "Metric,DD-MM-YYYY,24H",    // 38 CM
            "Metric,YYYY-MM-DD,12H",    // 39 CA
            "Metric,DD-MM-YYYY,24H",    // 40 CV
            "Metric,DD-MM-YYYY,24H",    // 41 BQ
            "Metric,DD-MM-YYYY,12H",    // 42 KY
            "Metric,DD-MM-YYYY,24H",    // 43 CF
            "Metric,DD-MM-YYYY,12H",    // 44 TD
            "Metric,DD-MM-YYYY,12H",    // 45 CL
            "Metric,YYYY-MM-DD,24H",    // 46 CN
            "Metric,DD-MM-YYYY,24H",    // 47 CX
            "Metric,DD-MM-YYYY,24H",    // 48 CC
            "Metric,DD-MM-YYYY,12H",    // 49 CO
            "Metric,DD-MM-YYYY,24H",    // 50 KM
            "Metric,DD-MM-YYYY,24H",    // 51 CG
            "Metric,DD-MM-YYYY,24H",    // 52 CD
            "Metric,DD-MM-YYYY,24H",    // 53 CK
            "Metric,DD-MM-YYYY,12H",    // 54 CR
            "Metric,DD-MM-YYYY,24H",    // 55 CI
            "Metric,DD-MM-YYYY,24H",    // 56 HR
            "Metric,DD-MM-YYYY,12H",    // 57 CU
            "Metric,DD-MM-YYYY,24H",    // 58 CW
            "Metric,DD-MM-YYYY,12H",    // 59 CY
            "Metric,DD-MM-YYYY,24H",    // 60 CZ
            "Metric,DD-MM-YYYY,24H",    // 61 DK
            "Metric,DD-MM-YYYY,12H",    // 62 DJ
            "Metric,DD-MM-YYYY,12H",    // 63 DM
            "Metric,DD-MM-YYYY,12H",    // 64 DO
            "Metric,DD-MM-YYYY,12H",    // 65 EC
            "Metric,DD-MM-YYYY,12H",    // 66 EG
            "Metric,DD-MM-YYYY,12H",    // 67 SV
            "Metric,DD-MM-YYYY,24H",    // 68 GQ
            "Metric,DD-MM-YYYY,12H",    // 69 ER
            "Metric,DD-MM-YYYY,24H",    // 70 EE
            "Metric,DD-MM-YYYY,12H",    // 71 SZ
            "Metric,DD-MM-YYYY,12H",    // 72 ET
            "Metric,DD-MM-YYYY,24H",    // 73 FK
            "Metric,DD-MM-YYYY,24H",    // 74 FO
            "Metric,DD-MM-YYYY,12H",    // 75 FJ
            "Metric,DD-MM-YYYY,24H",    // 76 FI
            "Metric,DD-MM-YYYY,24H",    // 77 FR
            "Metric,DD-MM-YYYY,24H",    // 78 GF
            "Metric,DD-MM-YYYY,24H",    // 79 PF
            "Metric,DD-MM-YYYY,24H",    // 80 TF
            "Metric,DD-MM-YYYY,24H",    // 81 GA
            "Metric,DD-MM-YYYY,12H",    // 82 GM
            "Metric,DD-MM-YYYY,24H",    // 83 GE
            "Metric,DD-MM-YYYY,24H",    // 84 DE
            "Metric,DD-MM-YYYY,12H",    // 85 GH
            "Metric,DD-MM-YYYY,24H",    // 86 GI
            "Metric,DD-MM-YYYY,12H",    // 87 GR
            "Metric,DD-MM-YYYY,24H",    // 88 GL
            "Metric,DD-MM-YYYY,12H",    // 89 GD
            "Metric,DD-MM-YYYY,24H",    // 90 GP
            "Imperial,MM-DD-YYYY,12H",  // 91 GU
            "Metric,DD-MM-YYYY,12H",    // 92 GT
            "Metric,DD-MM-YYYY,24H",    // 93 GG
            "Metric,DD-MM-YYYY,24H",    // 94 GN
            "Metric,DD-MM-YYYY,24H",    // 95 GW
            "Metric,DD-MM-YYYY,12H",    // 96 GY
            "Metric,DD-MM-YYYY,24H",    // 97 HT
            "Metric,DD-MM-YYYY,24H",    // 98 HM
            "Metric,DD-MM-YYYY,12H",    // 99 HN
            "Metric,DD-MM-YYYY,12H",    // 100 HK
            "Metric,YYYY-MM-DD,24H",    // 101 HU
            "Metric,DD-MM-YYYY,24H",    // 102 IS
            "Metric,DD-MM-YYYY,12H",    // 103 IN
            "Metric,DD-MM-YYYY,24H",    // 104 ID
            "Metric,YYYY-MM-DD,24H",    // 105 IR
            "Metric,DD-MM-YYYY,12H",    // 106 IQ
            "Metric,DD-MM-YYYY,24H",    // 107 IE
            "Metric,DD-MM-YYYY,24H",    // 108 IM
            "Metric,DD-MM-YYYY,24H",    // 109 IL
            "Metric,DD-MM-YYYY,24H",    // 110 IT
            "Metric,DD-MM-YYYY,12H",    // 111 JM
            "Metric,YYYY-MM-DD,24H",    // 112 JP
            "Metric,DD-MM-YYYY,24H",    // 113 JE
            "Metric,DD-MM-YYYY,12H",    // 114 JO
            "Metric,DD-MM-YYYY,24H",    // 115 KZ
            "Metric,DD-MM-YYYY,24H",    // 116 KE
            "Metric,DD-MM-YYYY,12H",    // 117 KI
            "Metric,DD-MM-YYYY,12H",    // 118 KW
            "Metric,DD-MM-YYYY,24H",    // 119 KG
            "Metric,DD-MM-YYYY,24H",    // 120 LA
            "Metric,DD-MM-YYYY,24H",    // 121 LV
            "Metric,DD-MM-YYYY,12H",    // 122 LB
            "Metric,DD-MM-YYYY,12H",    // 123 LS
            "Imperial,DD-MM-YYYY,12H",  // 124 LR
            "Metric,DD-MM-YYYY,12H",    // 125 LY
            "Metric,DD-MM-YYYY,24H",    // 126 LI
            "Metric,YYYY-MM-DD,24H",    // 127 LT
            "Metric,DD-MM-YYYY,24H",    // 128 LU
            "Metric,DD-MM-YYYY,12H",    // 129 MO
            "Metric,DD-MM-YYYY,24H",    // 130 MG
            "Metric,DD-MM-YYYY,12H",    // 131 MW
            "Metric,DD-MM-YYYY,12H",    // 132 MY
            "Metric,DD-MM-YYYY,24H",    // 133 MV
            "Metric,DD-MM-YYYY,24H",    // 134 ML
            "Metric,DD-MM-YYYY,24H",    // 135 MT
            "Metric,MM-DD-YYYY,12H",    // 136 MH
            "Metric,DD-MM-YYYY,24H",    // 137 MQ
            "Metric,DD-MM-YYYY,12H",    // 138 MR
            "Metric,DD-MM-YYYY,24H",    // 139 MU
            "Metric,DD-MM-YYYY,24H",    // 140 YT
            "Metric,DD-MM-YYYY,12H",    // 141 MX
            "Metric,DD-MM-YYYY,12H",    // 142 FM
            "Metric,DD-MM-YYYY,24H",    // 143 MD
            "Metric,DD-MM-YYYY,24H",    // 144 MC
            "Metric,YYYY-MM-DD,24H",    // 145 MN
            "Metric,DD-MM-YYYY,24H",    // 146 ME
            "Metric,DD-MM-YYYY,24H",    // 147 MS
            "Metric,DD-MM-YYYY,24H",    // 148 MA
            "Metric,DD-MM-YYYY,24H",    // 149 MZ
            "Imperial,DD-MM-YYYY,24H",  // 150 MM
            "Metric,DD-MM-YYYY,12H",    // 151 NA
            "Metric,DD-MM-YYYY,24H",    // 152 NR
            "Metric,YYYY-MM-DD,24H",    // 153 NP
            "Metric,DD-MM-YYYY,24H",    // 154 NL
            "Metric,DD-MM-YYYY,24H",    // 155 NC
            "Metric,DD-MM-YYYY,12H",    // 156 NZ
            "Metric,DD-MM-YYYY,12H",    // 157 NI
            "Metric,DD-MM-YYYY,24H",    // 158 NE
            "Metric,DD-MM-YYYY,24H",    // 159 NG
            "Metric,DD-MM-YYYY,24H",    // 160 NU
            "Metric,DD-MM-YYYY,24H",    // 161 NF
            "Metric,YYYY-MM-DD,12H",    // 162 KP
            "Metric,DD-MM-YYYY,24H",    // 163 MK
            "Imperial,MM-DD-YYYY,12H",  // 164 MP
            "Metric,DD-MM-YYYY,24H",    // 165 NO
            "Metric,DD-MM-YYYY,12H",    // 166 OM
            "Metric,DD-MM-YYYY,12H",    // 167 PK
            "Metric,DD-MM-YYYY,12H",    // 168 PW
            "Metric,DD-MM-YYYY,12H",    // 169 PS
            "Metric,MM-DD-YYYY,12H",    // 170 PA
            "Metric,DD-MM-YYYY,12H",    // 171 PG
            "Metric,DD-MM-YYYY,12H",    // 172 PY
            "Metric,DD-MM-YYYY,12H",    // 173 PE
            "Metric,MM-DD-YYYY,12H",    // 174 PH
            "Metric,DD-MM-YYYY,24H",    // 175 PN
            "Metric,DD-MM-YYYY,24H",    // 176 PL
            "Metric,DD-MM-YYYY,24H",    // 177 PT
            "Imperial,MM-DD-YYYY,12H",  // 178 PR
            "Metric,DD-MM-YYYY,12H",    // 179 QA
            "Metric,DD-MM-YYYY,24H",    // 180 RE
            "Metric,DD-MM-YYYY,24H",    // 181 RO
            "Metric,DD-MM-YYYY,24H",    // 182 RU
            "Metric,DD-MM-YYYY,24H",    // 183 RW
            "Metric,DD-MM-YYYY,12H",    // 184 WS
            "Metric,DD-MM-YYYY,24H",    // 185 SM
            "Metric,DD-MM-YYYY,24H",    // 186 ST
            "Metric,DD-MM-YYYY,12H",    // 187 SA
            "Metric,DD-MM-YYYY,24H",    // 188 SN
            "Metric,DD-MM-YYYY,24H",    // 189 RS
            "Metric,DD-MM-YYYY,24H",    // 190 SC
            "Metric,DD-MM-YYYY,12H",    // 191 SL
            "Metric,DD-MM-YYYY,12H",    // 192 SG
            "Metric,DD-MM-YYYY,24H",    // 193 SX
            "Metric,DD-MM-YYYY,24H",    // 194 SK
            "Metric,DD-MM-YYYY,24H",    // 195 SI
            "Metric,DD-MM-YYYY,12H",    // 196 SB
            "Metric,DD-MM-YYYY,12H",    // 197 SO
            "Metric,YYYY-MM-DD,24H",    // 198 ZA
            "Metric,DD-MM-YYYY,24H",    // 199 GS
            "Metric,YYYY-MM-DD,12H",    // 200 KR
            "Metric,DD-MM-YYYY,12H",    // 201 SS
            "Metric,DD-MM-YYYY,24H",    // 202 ES
            "Metric,YYYY-MM-DD,24H",    // 203 LK
            "Metric,DD-MM-YYYY,24H",    // 204 BL
            "Metric,DD-MM-YYYY,24H",    // 205 SH
            "Metric,DD-MM-YYYY,12H",    // 206 KN
            "Metric,DD-MM-YYYY,12H",    // 207 LC
            "Metric,DD-MM-YYYY,24H",    // 208 MF
            "Metric,DD-MM-YYYY,24H",    // 209 PM
            "Metric,DD-MM-YYYY,12H",    // 210 VC
            "Metric,DD-MM-YYYY,12H",    // 211 SD
            "Metric,DD-MM-YYYY,24H",    // 212 SR
            "Metric,DD-MM-YYYY,24H",    // 213 SJ
            "Metric,YYYY-MM-DD,24H",    // 214 SE
            "Metric,DD-MM-YYYY,24H",    // 215 CH
            "Metric,DD-MM-YYYY,12H",    // 216 SY
            "Metric,YYYY-MM-DD,12H",    // 217 TW
            "Metric,DD-MM-YYYY,24H",    // 218 TJ
            "Metric,DD-MM-YYYY,24H",    // 219 TZ
            "Metric,DD-MM-YYYY,24H",    // 220 TH
            "Metric,DD-MM-YYYY,24H",    // 221 TL
            "Metric,DD-MM-YYYY,24H",    // 222 TG
            "Metric,DD-MM-YYYY,24H",    // 223 TK
            "Metric,DD-MM-YYYY,12H",    // 224 TO
            "Metric,DD-MM-YYYY,12H",    // 225 TT
            "Metric,DD-MM-YYYY,12H",    // 226 TN
            "Metric,DD-MM-YYYY,24H",    // 227 TR
            "Metric,DD-MM-YYYY,24H",    // 228 TM
            "Metric,DD-MM-YYYY,12H",    // 229 TC
            "Metric,DD-MM-YYYY,24H",    // 230 TV
            "Imperial,MM-DD-YYYY,12H",  // 231 UM
            "Imperial,MM-DD-YYYY,12H",  // 232 VI
            "Metric,DD-MM-YYYY,24H",    // 233 UG
            "Metric,DD-MM-YYYY,24H",    // 234 UA
            "Metric,DD-MM-YYYY,12H",    // 235 AE
            "Imperial,DD-MM-YYYY,24H",  // 236 GB
            "Imperial,MM-DD-YYYY,12H",  // 237 US
            "Metric,DD-MM-YYYY,12H",    // 238 UY
            "Metric,DD-MM-YYYY,24H",    // 239 UZ
            "Metric,DD-MM-YYYY,12H",    // 240 VU
            "Metric,DD-MM-YYYY,24H",    // 241 VA
            "Metric,DD-MM-YYYY,12H",    // 242 VE
            "Metric,DD-MM-YYYY,24H",    // 243 VN
            "Metric,DD-MM-YYYY,24H",    // 244 WF
            "Metric,DD-MM-YYYY,12H",    // 245 EH
            "Metric,DD-MM-YYYY,12H",    // 246 YE
            "Metric,DD-MM-YYYY,12H",    // 247 ZM
            "Metric,DD-MM-YYYY,24H"     // 248 ZW
    };
}
