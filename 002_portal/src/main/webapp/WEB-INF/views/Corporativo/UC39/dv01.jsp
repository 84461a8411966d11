<%@ page contentType="text/html; charset=UTF-8" pageEncoding="UTF-8"%>
<%@ taglib prefix="p" tagdir="/WEB-INF/tags" %>
<h2>Remessas de estoque</h2>
<jsp:include page="/ConsultarRemessaEstoqueServletHelper"><jsp:param name="acao" value="${empty param.acao ? '1' : param.acao}"/></jsp:include>
<p>${mensagem}</p>
<form method="post" action="${satellite}&amp;page=${param.page}">
	Remessa <input type="text" name="numeroRemessa" value="${param.numeroRemessa}"/>
	De <input type="text" name="dataInicialPesquisa" value="${param.dataInicialPesquisa}"/> até <input type="text" name="dataFinalPesquisa" value="${param.dataFinalPesquisa}"/>
	Status <input type="text" name="statusRemessa" value="${param.statusRemessa}"/>
	<button type="submit">Pesquisar</button>
</form>
<p:tabela titulo="Remessas" valor="${remessasEstoque}"/>
<form method="post" action="${satellite}&amp;page=${param.page}">
	Remessa <input type="text" name="numeroRemessa"/>
	<button type="submit" name="acao" value="2">Dados da remessa</button>
	<button type="submit" name="acao" value="3">Imobilizados</button>
	<button type="submit" name="acao" value="4">Materiais</button>
</form>
<p:tabela titulo="Remessa" valor="${detalheRemessa}"/>
<p:tabela titulo="Imobilizados da remessa" valor="${detalheImobilizadoRemessas}"/>
<p:tabela titulo="Materiais da remessa" valor="${detalheMaterialRemessas}"/>
<form method="post" action="${pageContext.request.contextPath}/ConsultarRemessaEstoqueServletHelper">
	Remessa <input type="text" name="numeroRemessa"/> Status <input type="text" name="statusRemessa"/>
	<button type="submit" name="acao" value="5">Cancelar remessa</button>
	<button type="submit" name="acao" value="6">Registrar recebimento</button>
</form>
