<%@ page contentType="text/html; charset=UTF-8" pageEncoding="UTF-8"%>
<%@ taglib prefix="p" tagdir="/WEB-INF/tags" %>
<h2>Criar borderô</h2>
<jsp:include page="/CriarBorderoServletHelper"><jsp:param name="acao" value="2"/></jsp:include>
<p>${mensagem}</p>
<p:tabela titulo="Ordens de serviço disponíveis" valor="${listaOrdensServicoDisponiveis}"/>
<p>O borderô é criado, e suas ordens removidas, na página <a href="${satellite}&amp;page=Corporativo/UC41/dv01">Borderôs</a>.</p>
